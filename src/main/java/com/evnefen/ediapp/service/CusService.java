/*
 * Queries a remote port-module service for customs and inspection records. Each method sends its
 * filters and paging numbers by position, takes a JSON String reply and parses it with Gson into a
 * Page of the matching model. Methods are independent and share only the service name field. Any
 * exception in the call, cast or parse is logged and yields null, so a caller cannot tell a failed
 * request from an unparsable reply.
 */
package com.evnefen.ediapp.service;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.EdiCiqinfo;
import com.evnefen.ediapp.model.EdiCusCtrlModel;
import com.evnefen.ediapp.model.EdiCusmov;
import com.evnefen.ediapp.model.EdiCustptr;
import com.evnefen.ediapp.model.OnesiteCustLcmdWqo;
import com.evnefen.framework.utils.Page;

/**
 * @Summary 客户模块service
 */
public class CusService extends BaseService {
    /**
     * Remote service addressed by all five page queries here.
     */
    private final String rpcService = "com.evnefen.mc.service.MEdiPortModuleService";

    public CusService(SysApplication app) {
        super(app);
    }

    public Page<EdiCustptr> getCusPassList(String passcode, String ctnNo, String billNo, String vesselCode, String voyage, int pageNo, int pageSize) {
        try {
            // The order is passcode, ctnNo, billNo, vesselCode, voyage, then pageNo and pageSize
            // as boxed ints. The remote method is getEdiCustptrsByPage even though this wrapper is
            // named getCusPassList.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiCustptrsByPage", new Object[]{passcode, ctnNo, billNo, vesselCode, voyage, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            // The TypeToken keeps Page's element type, so the page's items are built as EdiCustptr
            // objects rather than untyped maps.
            java.lang.reflect.Type type = new TypeToken<Page<EdiCustptr>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The argument order ctnNo, terminalCode, startTime, endTime, then paging must match the
     * remote signature.
     */
    public Page<EdiCusCtrlModel> getCusCtrlList(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiCusctrlByPage", new Object[]{ctnNo, terminalCode, startTime, endTime, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCusCtrlModel>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public Page<EdiCusmov> getCusMovList(String ctnNo, String terminalCode, String startTime, String endTime, int pageNo, int pageSize) {
        try {
            // Same argument layout as getCusCtrlList, but it calls the remote getEdiCusmovByPage
            // and parses into EdiCusmov pages.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiCusmovByPage", new Object[]{ctnNo, terminalCode, startTime, endTime, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCusmov>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public Page<EdiCiqinfo> getCiqInfoList(String ctnNo, String billNo, String ciqNo, String startTime, String endTime, int pageNo, int pageSize) {
        try {
            // Here three identifiers (ctnNo, billNo, ciqNo) come before the time range, unlike the
            // other queries, where the range follows the container or vessel fields.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiCiqinfoByPage", new Object[]{ctnNo, billNo, ciqNo, startTime, endTime, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCiqinfo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public Page<OnesiteCustLcmdWqo> getCusCmdList(String vesselCode, String voyage, String ctnNo, String startTime, String endTime, int pageNo, int pageSize) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getOnesiteCustLcmdByPage", new Object[]{vesselCode, voyage, ctnNo, startTime, endTime, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            // Unlike the other methods, this one logs through android.util.Log at info level and
            // casts to String already here. A non-String reply therefore fails before parsing, and
            // the catch returns null.
            Log.i("result", (String) object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<OnesiteCustLcmdWqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }
}
