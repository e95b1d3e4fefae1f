/*
 * Static helpers that turn plain strings into helpdesk content objects. Each takes a fresh object
 * from ContentFactory with a null argument and fills it through chained setters. The track and
 * order builders prefix the price with ￥, and the two identity builders return null for a null or
 * empty name.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.text.TextUtils;

import com.hyphenate.helpdesk.model.AgentIdentityInfo;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.OrderInfo;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorTrack;

public class HXMessageHelper {

    public static VisitorTrack createVisitorTrack(String itemTitle, String itemPrice, String itemDescription,
            String itemImageUrl, String itemUrl) {
        VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
        // String.format gives "￥99" for "99" and "￥null" for a null price.
        visitorTrack.title(itemTitle).price(String.format("￥%s", itemPrice)).desc(itemDescription).imageUrl(itemImageUrl).itemUrl(itemUrl);
        return visitorTrack;
    }
    
    public static OrderInfo createOrderInfo(String itemTitle, String itemPrice, String itemDescription,
            String itemImageUrl, String itemUrl) {
        OrderInfo order = ContentFactory.createOrderInfo(null);
        // itemTitle fills both title and orderTitle.
        order.title(itemTitle).orderTitle(itemTitle).price(String.format("￥%s", itemPrice)).desc(itemDescription).imageUrl(itemImageUrl).itemUrl(itemUrl);
        return order;
    }
    
    /**
     * 根据坐席名创建坐席身份信息，名字为空时返回null
     */
    public static AgentIdentityInfo createAgentIdentity(String agentName) {
        // TextUtils.isEmpty covers both null and "", so callers must handle a null result.
        if (TextUtils.isEmpty(agentName)) {
            return null;
        }

        AgentIdentityInfo agentIdentityInfo = ContentFactory.createAgentIdentityInfo(null);
        agentIdentityInfo.agentName(agentName);
        return agentIdentityInfo;
    }

    /**
     * 根据技能组名创建技能组身份信息，名字为空时返回null
     */
    public static QueueIdentityInfo createQueueIdentity(String queueName) {
        if (TextUtils.isEmpty(queueName)) {
            return null;
        }

        QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(queueName);
        return queueIdentityInfo;
    }
}
