// Stand-in for the union SDK, which no registry serves: the answer to a subscription query.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.EPSubscriptionInfo;

import java.util.List;

public interface IHNQuerySubsResultListener {
    void onSuccess(List<EPSubscriptionInfo> ePSubscriptionInfo);

    void onFailure(String errMsg);
}
