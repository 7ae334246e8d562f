/*
 * Wraps a remote ship-module service for voyage ports, port details, vessel plans and histories,
 * vessel code pages and voyage lists. Every method sends its arguments by position, requests a
 * JSON String reply, logs it, and parses it with Gson into a list or Page of the named model.
 * Methods share only the service name and run independently of one another. Any thrown exception
 * is logged by message and replaced by null, so null covers both a failed call and a null reply.
 */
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
     * Remote service name shared by all eight methods.
     */
    private final String rpcService = "com.evnefen.mc.service.MEdiShipModuleService";

    public ShipService(SysApplication app) {
        super(app);
    }

    public List<VoyagePortsWqo> getVoyagePortsList(String terminalCode, String vesselCode, String voyage) {
        try {
            // The remote method name drops the List suffix; the arguments terminalCode, vesselCode
            // and voyage are read in that order.
            Object object = InvokeRpcServiceRModel(rpcService, "getVoyagePorts", new Object[]{terminalCode, vesselCode, voyage}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            // The TypeToken keeps List's element type, so Gson builds VoyagePortsWqo objects
            // instead of untyped maps.
            java.lang.reflect.Type type = new TypeToken<List<VoyagePortsWqo>>() {
            }.getType();
            // A null reply parses to null, so callers must handle null even when no exception
            // occurred.
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<CodePortCode> getVoyagePortsDetailList(String id) {
        try {
            // The wrapper is named getVoyagePortsDetailList, but the remote method is
            // getPortsDetail, and id is its only argument.
            Object object = InvokeRpcServiceRModel(rpcService, "getPortsDetail", new Object[]{id}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodePortCode>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Six positional filters (the first, second and fourth are always sent empty); they must stay
     * in this order to match the remote method.
     */
    public List<OnesiteCbosVsldnmcplan> getOnesiteCbosVsldnmcplanList(String vsldnmcname, String vsldatetype, String operatorCompanyName, String vsldnmcname1, String planDate, String cargoType) {
        try {
            // No paging values are sent, and the reply is parsed as a plain list.
            Object object = InvokeRpcServiceRModel(rpcService, "getOnesiteCbosVsldnmcplan", new Object[]{vsldnmcname, vsldatetype, operatorCompanyName, vsldnmcname1, planDate, cargoType}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVsldnmcplan>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<OnesiteCbosVslhstrinfo> getOnesiteCbosVslhstrinfo(String vesselNamee, String vesselNamec, String voyage) {
        try {
            // Vessels are filtered by two name fields, vesselNamee then vesselNamec, followed by
            // voyage. The reply model is the same OnesiteCbosVslhstrinfo list type that
            // getUnvessel returns.
            Object object = InvokeRpcServiceRModel(rpcService, "getOnesiteCbosVslhstrinfo", new Object[]{vesselNamee, vesselNamec, voyage}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVslhstrinfo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<CodeVoyageInfoWqo> getVesselInfo(String flag) {
        try {
            // flag is the only argument to a remote method named getOnesiteCustLcmdUV rather than
            // getVesselInfo. The reply is read as CodeVoyageInfoWqo, the same model
            // getScodecoVoyage returns.
            Object object = InvokeRpcServiceRModel(rpcService, "getOnesiteCustLcmdUV", new Object[]{flag}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodeVoyageInfoWqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * The five filters are sent by position before pageNo and pageSize; the remote method relies
     * on that order.
     */
    public Page<CodeVesselCodeWqo> getCodeVesselCodeByPage(String unCode, String vesselNameC, String vesselNameE, String vesselId, String callSign, int pageNo, int pageSize) {
        try {
            // This is the only method in the class whose reply is parsed into a Page rather than a
            // list.
            Object object = InvokeRpcServiceRModel(rpcService, "getCodeVesselCodeByPage", new Object[]{unCode, vesselNameC, vesselNameE, vesselId, callSign, pageNo, pageSize}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<Page<CodeVesselCodeWqo>>() {
            }.getType();
            // Parsing relies on the TypeToken above. With a raw Page type, the items would come
            // back as maps and fail when cast to CodeVesselCodeWqo.
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<OnesiteCbosVslhstrinfo> getUnvessel() {
        try {
            // No arguments are sent. An empty array rather than null keeps the call the same shape
            // as the others.
            Object object = InvokeRpcServiceRModel(rpcService, "getUnvessel", new Object[]{}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<OnesiteCbosVslhstrinfo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<CodeVoyageInfoWqo> getScodecoVoyage(String companyId) {
        try {
            // companyId selects the voyages, and the reply is parsed into the same
            // CodeVoyageInfoWqo list type as getVesselInfo.
            Object object = InvokeRpcServiceRModel(rpcService, "getScodecoVoyage", new Object[]{companyId}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodeVoyageInfoWqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

}
