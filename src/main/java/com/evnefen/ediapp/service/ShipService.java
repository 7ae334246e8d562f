package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.CodePortCode;
import com.evnefen.ediapp.model.CodeVesselCodeWqo;
import com.evnefen.ediapp.model.CodeVoyageInfoWqo;
import com.evnefen.ediapp.model.OnesiteCbosVsldnmcplan;
import com.evnefen.ediapp.model.OnesiteCbosVslhstrinfo;
import com.evnefen.ediapp.model.VoyagePortsWqo;
import com.evnefen.framework.utils.Page;

import java.util.List;

/**
 * @Summary 船舶模块service
 */
public class ShipService extends BaseService {
    /**
     * Remote service name shared by all vessel queries in this class.
     */
    private final String RpcMethod = "com.evnefen.mc.service.MEdiShipModuleService";

    public ShipService(SysApplication app) {
        super(app);
    }

    /**
     * Every method here returns parsed data, or null if the call, the cast or the Gson parse
     * throws. Callers must check for null.
     */
    public List<VoyagePortsWqo> getVoyagePortsList(String vessel, String voyage, String operation) {
        try {
            // The remote method name drops the List suffix; the arguments vessel, voyage and
            // operation are read in that order.
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getVoyagePorts", new Object[]{vessel, voyage, operation}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<VoyagePortsWqo>>() {
            }.getType();
            List<VoyagePortsWqo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Calls the remote getPortsDetail method with the id from a getVoyagePorts row.
     */
    public List<CodePortCode> getVoyagePortsDetailList(String id) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getPortsDetail", new Object[]{id}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodePortCode>>() {
            }.getType();
            List<CodePortCode> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Six positional filters; the two name fields and the two date-type fields must stay in this
     * order to match the remote method.
     */
    public List<OnesiteCbosVsldnmcplan> getOnesiteCbosVsldnmcplanList(String vsldnmcname, String vsldatetype, String arrtype, String vsldnmcname1, String vsldnmcname2, String vsldatetype1) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getOnesiteCbosVsldnmcplan", new Object[]{vsldnmcname, vsldatetype, arrtype, vsldnmcname1, vsldnmcname2, vsldatetype1}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVsldnmcplan>>() {
            }.getType();
            List<OnesiteCbosVsldnmcplan> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Returns null on failure rather than an empty list.
     */
    public List<OnesiteCbosVslhstrinfo> getOnesiteCbosVslhstrinfo(String userid, String vslcustid, String isout) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getOnesiteCbosVslhstrinfo", new Object[]{userid, vslcustid, isout}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVslhstrinfo>>() {
            }.getType();
            List<OnesiteCbosVslhstrinfo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The remote method name does not match this method's name; it is parsed as voyage info rows.
     */
    public List<CodeVoyageInfoWqo> getVesselInfo(String vesselId) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getOnesiteCustLcmdUV", new Object[]{vesselId}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodeVoyageInfoWqo>>() {
            }.getType();
            List<CodeVoyageInfoWqo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The local variable type holds a request argument, so the Gson type token is named type1 to
     * avoid a clash.
     */
    public Page<CodeVesselCodeWqo> getCodeVesselCodeByPage(String vessel, String fromdate, String type, String vesseltype, String line, int pageNo, int pageSize) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getCodeVesselCodeByPage", new Object[]{vessel, fromdate, type, vesseltype, line, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type1 = new TypeToken<Page<CodeVesselCodeWqo>>() {
            }.getType();
            Page<CodeVesselCodeWqo> result = g.fromJson((String) object, type1);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Sends an empty argument array because the remote method takes no parameters. It reuses the
     * history-info model for its rows.
     */
    public List<OnesiteCbosVslhstrinfo> getUnvessel() {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getUnvessel", new Object[]{}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVslhstrinfo>>() {
            }.getType();
            List<OnesiteCbosVslhstrinfo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Parses into the same voyage info model as getVesselInfo.
     */
    public List<CodeVoyageInfoWqo> getScodecoVoyage(String id) {
        try {
            Object object = (Object) InvokeRpcServiceRModel(RpcMethod, "getScodecoVoyage", new Object[]{id}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodeVoyageInfoWqo>>() {
            }.getType();
            List<CodeVoyageInfoWqo> result = g.fromJson((String) object, type);
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

}
