/*
 * Fetches notices, news items, news counts and push messages from two remote services, one for
 * news and one for push, and parses each JSON String reply with Gson into models or pages. Each
 * method stands alone, sharing only the two service name fields. Failures are logged by message
 * and turn into null. The count query is the exception: it returns -1, so a failure stays distinct
 * from a real count of zero.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.EdiNotices;
import com.evnefen.ediapp.model.EdiPushList;
import com.evnefen.ediapp.model.InfoContents;
import com.evnefen.framework.utils.Page;

import java.lang.reflect.Type;
import java.util.List;

/**
 * @Summary 即时通讯模块service
 */
public class NewsService extends BaseService {
    private final String rpcService = "com.evnefen.mc.service.MEdiNewsService";
    /**
     * A separate service used only by getPushMsg. The other three methods go through rpcService.
     */
    private final String pushRpcService = "com.evnefen.mc.service.MEdiPushService";

    public NewsService(SysApplication app) {
        super(app);
    }

    public Page<EdiNotices> getEdiNewsByCategory(String category, int pageNo, int pageSize) {
        try {
            // Unlike the later methods, this one does not log the raw reply before parsing.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiNewsByCategory", new Object[]{category, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());

            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiNotices>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }

        return null;

    }

    public List<EdiPushList> getPushMsg(String channelId)
    {
        try {
            // The second argument is a fixed 3 sent with every call, positioned after channelId.
            Object object = InvokeRpcServiceRModel(pushRpcService, "getPushMsg", new Object[]{channelId,3}, new TypeReference<String>() {
            }.getType());

            // The reply is parsed as a plain list rather than a Page, since this query sends no
            // paging arguments.
            Gson g = new Gson();
            Type type = new TypeToken<List<EdiPushList>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }

        return null;
    }

    public List<InfoContents> getNewsByCategory(String category, String iotype, String creraccid, int pageNo, int pageSize) {
        try {
            // iotype and creraccid narrow the category, and pageNo and pageSize come last. Even
            // so, the reply is parsed as a bare list rather than a Page.
            Object object = InvokeRpcServiceRModel(rpcService, "getNewsByCategory", new Object[]{category, iotype, creraccid, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e( "result", object);
            Gson g = new Gson();
            Type type = new TypeToken<List<InfoContents>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public int getSumNewsByCategory(String category, String iotype, String creraccid) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getSumNewsByCategory", new Object[]{category, iotype, creraccid}, new TypeReference<String>() {
            }.getType());
            LogUtil.e( "result", object);
            Gson g = new Gson();
            // The reply is parsed into an Integer and then unboxed into int. A null reply
            // therefore throws inside the try and also ends in the -1 below.
            Type type = new TypeToken<Integer>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }
        return -1;
    }
}
