/*
 * Wraps one remote container-module service. Each public method packs its arguments into an Object
 * array in the order the remote method reads them, asks for a String reply, logs it, and parses
 * that JSON with Gson into the model list or paged DTO it returns. The methods share no state
 * beyond the service name field, so they can be called in any order. A failure anywhere in a call
 * is logged with its message and becomes a null return, whether it comes from the remote call, the
 * String cast or the JSON parsing. Callers must therefore test for null rather than catch.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.CodeCompanyCtnagentWqo;
import com.evnefen.ediapp.model.CustomEdiScoarriDto;
import com.evnefen.ediapp.model.CustomEdiScodecoDto;
import com.evnefen.ediapp.model.EdiContainerlog2Wqo;
import com.evnefen.ediapp.model.EdiContainerlogWqo;
import com.evnefen.ediapp.model.EdiScoarriBl;
import com.evnefen.ediapp.model.EdiScodecoBl;

import java.util.List;

/**
 * @Summary 集装箱模块service
 */
public class ContainerService extends BaseService {
    /**
     * Remote service name used by every call in this class. Changing it redirects all seven
     * methods at once.
     */
    private final String rpcService = "com.evnefen.mc.service.MEdiContainerModuleService";

    public ContainerService(SysApplication app) {
        super(app);
    }

    public List<EdiContainerlog2Wqo> getEdiContainerlog(String ctnNo) {
        try {
            // The reply is requested as a String because it carries JSON, and the parse below
            // turns it into a list. A null reply makes Gson return null rather than an empty list.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiContainerlog", new Object[]{ctnNo}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            // A TypeToken subclass keeps the generic element type at runtime. A plain List.class
            // would make Gson build untyped maps instead of EdiContainerlog2Wqo objects.
            java.lang.reflect.Type type = new TypeToken<List<EdiContainerlog2Wqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<EdiContainerlogWqo> getDetail(String ctnNo, String detailType, String vesselCode, String voyage, String cpcode) {
        try {
            // Five filters go by position: ctnNo, detailType, vesselCode, voyage, cpcode. Swapping
            // two of these strings would still compile but would query the wrong fields.
            Object object = InvokeRpcServiceRModel(rpcService, "getDetail", new Object[]{ctnNo, detailType, vesselCode, voyage, cpcode}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<EdiContainerlogWqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Paged query: pageNo and pageSize are sent as boxed ints in positions seven and eight, and
     * sessionId goes last. The remote method relies on that order.
     */
    public CustomEdiScodecoDto getEdiScodecoByPage(String inOrOut, String vesselCode, String voyage, String ctnNo, String blNo, String ctnOperatorCode, int pageNo, int pageSize, String sessionId) {
        try {
            // The reply is one JSON object rather than a list, so it is parsed straight into
            // CustomEdiScodecoDto below.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiScodecoByPage", new Object[]{inOrOut, vesselCode, voyage, ctnNo, blNo, ctnOperatorCode, pageNo, pageSize, sessionId}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<CustomEdiScodecoDto>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<EdiScodecoBl> getEdiScodecoBl(String id) {
        try {
            // id selects one record's bill lines. This follows the same fetch, log and parse steps
            // as the list queries above.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiScodecoBl", new Object[]{id}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<EdiScodecoBl>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public CustomEdiScoarriDto getEdiScoarriByPage(String loadOrNot, String vesselCode, String voyage, String ctnNo, String blNo, String ctnOperatorCode, int pageNo, int pageSize, String sessionId) {
        try {
            // Mirrors getEdiScodecoByPage, with loadOrNot in first place. pageNo and pageSize are
            // autoboxed to Integer inside the array.
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiScoarriByPage", new Object[]{loadOrNot, vesselCode, voyage, ctnNo, blNo, ctnOperatorCode, pageNo, pageSize, sessionId}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<CustomEdiScoarriDto>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<EdiScoarriBl> getEdiScoarriBl(String id) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getEdiScoarriBl", new Object[]{id}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<EdiScoarriBl>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<CodeCompanyCtnagentWqo> getCodeCompanyCtnagentById(String companyId) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getCodeCompanyCtnagentById", new Object[]{companyId}, new TypeReference<String>() {
            }.getType());
            // Logged under its own tag so this reply can be told apart from the generic result
            // entries.
            LogUtil.e("result_companyID", object);
            Gson g = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<CodeCompanyCtnagentWqo>>() {
            }.getType();
            return g.fromJson((String) object, type);
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

}
