/*
 * Thin client for remote truck, yard and task queries: each public method hands a service name, a
 * remote method name and its arguments in an Object array to the inherited InvokeRpcServiceRModel,
 * asking for a String back. Methods returning lists parse that String as a JSON array with Gson
 * into the matching model type, while nodechange, cloudstack and cloudstackcanel return the String
 * as received. Every method catches any Exception, Gson parse errors included, logs only its
 * message under SystemConsts.logTag and returns null, so callers must treat null as failure. The
 * class itself holds only the two fixed service names.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.AppmissionWqo;
import com.evnefen.ediapp.model.CloudstackWqo;
import com.evnefen.ediapp.model.CloudstackcancelWqo;
import com.evnefen.ediapp.model.EdiPushList;
import com.evnefen.ediapp.model.GpsDynamicTrack;
import com.evnefen.ediapp.model.NoWaterDdReadyWqo;
import com.evnefen.ediapp.model.OnesiteTkPunishWqo;
import com.evnefen.ediapp.model.YardEmptyStorageForMapDto;

import java.util.List;

public class TruckService extends BaseService {

    /**
     * Service name for the map queries; every other method goes through jkRpcService.
     */
    private final String rpcService = "com.evnefen.mc.service.MEdiSpecialModuleService";
    /**
     * Service name for the push, dispatch, mission, penalty, nodechange and cloudstack calls.
     */
    private final String jkRpcService = "com.evnefen.mc.service.MEdiJKModuleService";

    public TruckService(
            SysApplication app
    ) {
        super(app);
    }

    /**
     * Sends the truck number to getGpsInfoByTruck on the map service and parses the reply into GPS
     * track points.
     */
    public List<GpsDynamicTrack> getTruckInfoForMap(String TruckNo) {
        try {
            String result = InvokeRpcServiceRModel(rpcService, "getGpsInfoByTruck"
                    , new Object[]{TruckNo}, new TypeReference<String>() {
                    }.getType()
            );
            // The raw reply is logged through LogUtil.e under the tag "result" before parsing, so
            // it is recorded even when parsing then fails.
            LogUtil.e("result", result);
            // Date fields in the reply are read with the yyyy-MM-dd pattern; a null or JSON null
            // reply also yields null, the same as a failure.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(result, new TypeToken<List<GpsDynamicTrack>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        // Reached only when the remote call or the parse threw.
        return null;
    }

    /**
     * Same flow as getTruckInfoForMap, with yard, ctnType and owner passed in that order to the
     * remote getYardEmptyStorageInfoForMap.
     */
    public List<YardEmptyStorageForMapDto> getYardEmptyStorageInfoForMap(String yard, String ctnType, String owner) {
        try {
            String result = InvokeRpcServiceRModel(rpcService, "getYardEmptyStorageInfoForMap"
                    , new Object[]{yard, ctnType, owner}, new TypeReference<String>() {
                    }.getType()
            );
            LogUtil.e("result", result);
            // Uses the same yyyy-MM-dd date pattern as the GPS query; the task methods below use a
            // default Gson and do not log the reply.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd").create().fromJson(result, new TypeToken<List<YardEmptyStorageForMapDto>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<EdiPushList> getTruckTaskInfo(String TruckNo) {
        try {
            String result = InvokeRpcServiceRModel(jkRpcService, "getPushInfoFromDB"
                    , new Object[]{TruckNo}, new TypeReference<String>() {
                    }.getType()
            );
            return new Gson().fromJson(result, new TypeToken<List<EdiPushList>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Passes only the truck number to the remote searchDispatchInfo, the same remote method that
     * searchDispatchInfo below calls with dispatch id and container id.
     */
    public List<NoWaterDdReadyWqo> getTruckTaskInfoDetail(String TruckNo) {
        try {
            String result = InvokeRpcServiceRModel(jkRpcService, "searchDispatchInfo"
                    , new Object[]{TruckNo}, new TypeReference<String>() {
                    }.getType()
            );
            return new Gson().fromJson(result, new TypeToken<List<NoWaterDdReadyWqo>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    public List<AppmissionWqo> searchMissionInfo(String channelId) {
        try {
            String result = InvokeRpcServiceRModel(jkRpcService, "searchMissionInfo"
                    , new Object[]{channelId}, new TypeReference<String>() {
                    }.getType()
            );
            return new Gson().fromJson(result, new TypeToken<List<AppmissionWqo>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Forwards the four strings in order and returns the remote String untouched; null means the
     * call failed or the remote returned null.
     */
    public String nodechange(String busstype, String containerId, String flag, String custinfo) {
        try {
            return InvokeRpcServiceRModel(jkRpcService, "nodechange"
                    , new Object[]{busstype, containerId,flag,custinfo}, new TypeReference<String>() {
                    }.getType()
            );
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    /**
     * Two-argument form of the "searchDispatchInfo" call: the task's dispatch id and its container
     * id.
     */
    public List<NoWaterDdReadyWqo> searchDispatchInfo(String dispatchId, String containerId) {
        try {
            String result = InvokeRpcServiceRModel(jkRpcService, "searchDispatchInfo"
                    , new Object[]{dispatchId, containerId}, new TypeReference<String>() {
                    }.getType()
            );
            return new Gson().fromJson(result, new TypeToken<List<NoWaterDdReadyWqo>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    //车辆扣分
    public List<OnesiteTkPunishWqo> searchTruckPunishInfo(String truckLicense) {
        try {
            String result = InvokeRpcServiceRModel(jkRpcService, "getOnesiteTKPunish"
                    , new Object[]{truckLicense}, new TypeReference<String>() {
                    }.getType()
            );
            return new Gson().fromJson(result, new TypeToken<List<OnesiteTkPunishWqo>>() {
            }.getType());
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    //验引进场
    public String cloudstack(List<CloudstackWqo> nCloudstackWqos, String busstype) {
        // The list object itself goes into the argument array beside busstype; turning it into
        // wire format is left to InvokeRpcServiceRModel.
        try {
            return InvokeRpcServiceRModel(jkRpcService, "cloudstack"
                    , new Object[]{nCloudstackWqos, busstype}, new TypeReference<String>() {
                    }.getType()
            );
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

    //验引取消
    public String cloudstackcanel(List<CloudstackcancelWqo> nCloudstackcancelWqos, String busstype) {
        // Mirrors cloudstack, sending the cancel records and busstype to the remote
        // cloudstackcanel and returning its String reply.
        try {
            return InvokeRpcServiceRModel(jkRpcService, "cloudstackcanel"
                    , new Object[]{nCloudstackcancelWqos, busstype}, new TypeReference<String>() {
                    }.getType()
            );
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }

}
