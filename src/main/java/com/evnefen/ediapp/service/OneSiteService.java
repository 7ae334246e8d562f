/*
 * Fetches a page of passage records from a remote one-stop service and tidies each record before
 * returning it. The ten filters go by position, and the JSON reply is parsed with Gson into a
 * Page. Each item's pass time is then trimmed, and a placeholder plate text is replaced. Any
 * exception, including one raised while tidying, is logged and makes the whole method return null.
 */
package com.evnefen.ediapp.service;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnefen.base.app.SysApplication;
import com.evnefen.base.model.SystemConsts;
import com.evnefen.base.service.BaseService;
import com.evnefen.base.util.LogUtil;
import com.evnefen.ediapp.model.OnesiteHkVideo;
import com.evnefen.framework.utils.Page;

import java.lang.reflect.Type;

/**
 * @Summary 一站式模块service
 */
public class OneSiteService extends BaseService {
    private final String rpcService = "com.evnefen.mc.service.MEdiOnesiteService";

    public OneSiteService(SysApplication app) {
        super(app);
    }

    /**
     * 获得通行记录
     */
    public Page<OnesiteHkVideo> getOnesiteHKVideoByPage(
            String crossingName, String isout, String issuccess, String stime,
            String etime, String startTime, String endTime,
            String plateNo, int pageNo, int pageSize) {
        try {
            Object object = InvokeRpcServiceRModel(rpcService, "getOnesiteHKVideoByPage",
                    new Object[]{
                            crossingName, isout, issuccess, stime,
                            etime, startTime, endTime,
                            plateNo, pageNo, pageSize},
                    new TypeReference<String>() {
                    }.getType());

            Gson g = new Gson();
            Type type = new TypeToken<Page<OnesiteHkVideo>>() {
            }.getType();
            Page<OnesiteHkVideo> result = g.fromJson((String) object, type);
            // Walks every item in place. A pass time shorter than 19 characters or a null plate
            // throws here, so one bad record discards the whole page.
            for(int i=0;i<result.getResult().size();i++)
            {
                String time =result.getResult().get(i).getSpassTime().substring(0,19);
                result.getResult().get(i).setSpassTime(time);
                // The literal 车牌 is replaced with a message saying the plate could not be
                // recognised.
                if(result.getResult().get(i).getPlateNo().equals("车牌"))
                {
                    result.getResult().get(i).setPlateNo("无法识别车牌！");
                }
            }
            return result;
        } catch (Exception e) {
            LogUtil.e(SystemConsts.logTag, e.getMessage());
        }
        return null;
    }
}
