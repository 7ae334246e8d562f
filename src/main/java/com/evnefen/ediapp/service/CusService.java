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
     * Remote service name used by every list query in this class.
     */
    private final String RpcMethod = "com.evnefen.mc.service.MEdiPortModuleService";

    public CusService(SysApplication app) {
        super(app);
    }

    /**
     * Each method here returns a Page parsed from the remote JSON, or null on any exception.
     * Callers must check for null before reading the page contents.
     */
    public Page<EdiCustptr> getCusPassList(String companycode, String custervid, String custboldate, String custstatus, String custerplname, int pageNo, int pageSize) {
        try {
            // The seven arguments are positional, with paging last; they must line up with the
            // remote method's parameters.
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getEdiCustptrsByPage", new Object[]{companycode, custervid, custboldate, custstatus, custerplname, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            // Page is generic, so the TypeToken must carry the element type. Otherwise Gson would
            // fill the page with maps instead of model objects.
            java.lang.reflect.Type type = new TypeToken<Page<EdiCustptr>>() {
            }.getType();
            Page<EdiCustptr> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The argument order plateno, vidnum, moredaystype, grabtype, then paging must match the
     * remote signature.
     */
    public Page<EdiCusCtrlModel> getCusCtrlList(String plateno, String vidnum, String moredaystype, String grabtype, int pageNo, int pageSize) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getEdiCusctrlByPage", new Object[]{plateno, vidnum, moredaystype, grabtype, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCusCtrlModel>>() {
            }.getType();
            Page<EdiCusCtrlModel> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The four filters come before the paging values; the remote method reads them by position.
     */
    public Page<EdiCusmov> getCusMovList(String movboldate, String movdaystype, String movstatustype, String movcntplatenum, int pageNo, int pageSize) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getEdiCusmovByPage", new Object[]{movboldate, movdaystype, movstatustype, movcntplatenum, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCusmov>>() {
            }.getType();
            Page<EdiCusmov> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * A failure in the call or in parsing yields null rather than an empty page.
     */
    public Page<EdiCiqinfo> getCiqInfoList(String companycode, String vvdno, String boldate, String snorr, String status, int pageNo, int pageSize) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getEdiCiqinfoByPage", new Object[]{companycode, vvdno, boldate, snorr, status, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<EdiCiqinfo>>() {
            }.getType();
            Page<EdiCiqinfo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Unlike the other methods, this one logs through android.util.Log and casts the reply to
     * String before parsing. A non-String reply therefore fails at this cast and is caught,
     * returning null.
     */
    public Page<OnesiteCustLcmdWqo> getCusCmdList(String playdate, String cntplatenum, String command, String groveplace, String isout, int pageNo, int pageSize) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getOnesiteCustLcmdByPage", new Object[]{playdate, cntplatenum, command, groveplace, isout, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            Log.i("result", (String) object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<OnesiteCustLcmdWqo>>() {
            }.getType();
            Page<OnesiteCustLcmdWqo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }
}
