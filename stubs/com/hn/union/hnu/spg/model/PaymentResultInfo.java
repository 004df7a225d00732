// Stand-in for the union SDK, which no registry serves: a completed payment. Billing here never
// completes one.
package com.hn.union.hnu.spg.model;

public class PaymentResultInfo {
}
