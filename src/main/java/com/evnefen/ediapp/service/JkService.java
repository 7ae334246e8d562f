/*
 * Calls a remote service to bind or unbind a driver and to look up a driver by push channel id.
 * Each method returns the raw reply string without parsing it, or null after logging any
 * exception.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;

/**
 * @Summary 集卡模块service
 */
public class JkService extends BaseService {
    private final String rpcService = "com.evnefen.mc.service.MEdiJKModuleService";

    public JkService(SysApplication app) {
        super(app);
    }

    /**
     * The arguments are the driver's number and name and this device's push channel id. The raw
     * reply string is returned unparsed, or null on any exception.
     */
    public String bindOrUnbindJk(String driverNo, String driverName, String channelId) {
        try {
            // A single remote method, BindingAndUnbundling, serves both binding and unbinding. No
            // direction flag is sent from here, only the three values.
            Object object = InvokeRpcServiceRModel(rpcService, "BindingAndUnbundling", new Object[]{driverNo, driverName, channelId}, new TypeReference<String>() {
            }.getType());
            LogUtil.e( "result", object);
            return (String) object;
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public  String searchDriverInfoByChanelid(String chanelid) {
        try {
            // The reply is cast to String and returned unchanged. A non-String reply fails the
            // cast, and the method then returns null.
            Object object = InvokeRpcServiceRModel(rpcService, "searchDriverInfoByChanelid", new Object[]{chanelid}, new TypeReference<String>() {
            }.getType());
            LogUtil.e( "result", object);
            return (String) object;
        } catch (Exception e) {
            LogUtil.e( SystemConsts.logTag, e.getMessage());
        }
        return null;
    }
}
