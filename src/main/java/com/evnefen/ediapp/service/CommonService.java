/*
 * Asks a remote special-module service for a container's trace data and returns the reply string
 * unchanged, or null when the call throws.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;

public class CommonService extends BaseService {

    private final String rpcService = "com.evnefen.mc.service.MEdiSpecialModuleService";

    public CommonService(SysApplication app) {
        super(app);
    }

    public String getCtnTraceInfoSJ(String ctnNo, String io) {
        try {

            // Sends ctnNo then io by position and asks for a String reply. A non-String result
            // fails the cast below and also ends in null.
            Object object = InvokeRpcServiceRModel(rpcService, "getTraceDataByInOrOut", new Object[]{ctnNo, io}, new TypeReference<String>() {
            }.getType());
            LogUtil.e("result", object);
            return (String) object;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }
}
