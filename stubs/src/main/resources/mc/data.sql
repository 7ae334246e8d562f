-- Stand-in server's rows (the app's server can't be had). Passwords are MD5 hex: 123456 for admin and zhangsan, guest for GUEST.
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('admin', '系统管理员', 'e10adc3949ba59abbe56e057f20f883e', 'admin@edi.example', '0000-55501234', 'NPEDI');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('zhangsan', '张三', 'e10adc3949ba59abbe56e057f20f883e', 'zhangsan@edi.example', '13800000001', 'C0001');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('GUEST', '访客', '084e0343a0486ff05530df6c705c8bb4', null, null, 'C0001');

insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', '/edionesite-web/HkVideo/VideoHKSearch.jsp', '行政车道出门监管');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('GUEST', 'insertSM', '登录记录');

insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000001', '张三', '860000000000001', '20260101080000', null, '0');
insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000002', '张三', '860000000000001', '20260101090000', '20260101100000', '1');

-- MEdiSpecialModuleService, MEdiOnesiteService, MEdiJKModuleService, MEdiNewsService, MEdiPushService: admin may query the pass records; 12 passes at 一号道口 (more than a page of 10) and one at 二号道口; 11 news (category 1); push messages for the channel that the app's push receiver stores on the test device
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'getOnesiteHKVideoByPage', '行政车道出门监管查询');

insert into edi_trace_node (node_ctn_no, io_flag, node_sequence, node_code, node_desc, node_date, node_location, node_content, node_remark) values ('TGHU8800001', 'E', '1', 'OG', '提空箱', '2026-01-03 09:12:00', '一号场站', '空箱出场', null);
insert into edi_trace_node (node_ctn_no, io_flag, node_sequence, node_code, node_desc, node_date, node_location, node_content, node_remark) values ('TGHU8800001', 'E', '2', 'IG', '重箱进港', '2026-01-04 14:30:00', '一号集装箱码头', '重箱进闸', '铅封SL1001');
insert into edi_trace_node (node_ctn_no, io_flag, node_sequence, node_code, node_desc, node_date, node_location, node_content, node_remark) values ('TGHU8800001', 'E', '3', 'LV', '装船', '2026-01-06 03:05:00', '一号集装箱码头', 'COSCO ASIA/012E', null);
insert into edi_trace_node (node_ctn_no, io_flag, node_sequence, node_code, node_desc, node_date, node_location, node_content, node_remark) values ('TGHU8800001', 'I', '1', 'DV', '卸船', '2025-12-20 22:40:00', '二号集装箱码头', 'MSC ANNA/105W', null);

insert into gps_dynamic_track (truck_no, gps_device_id, location_time, longitude, latitude, speed, direction_name, status) values ('ZJB-12345', 13900001, '2026-01-05 08:00:00', 121.712, 29.925, 0, '东', '停车');
insert into gps_dynamic_track (truck_no, gps_device_id, location_time, longitude, latitude, speed, direction_name, status) values ('ZJB-12345', 13900001, '2026-01-05 08:10:00', 121.783, 29.941, 42, '东北', '行驶');
insert into gps_dynamic_track (truck_no, gps_device_id, location_time, longitude, latitude, speed, direction_name, status) values ('ZJB-67890', 13900002, '2026-01-05 08:05:00', 121.650, 29.880, 35, '西', '行驶');

insert into yard_empty_storage (yard_code, name, location, ctn_type, ctn_owner, ctn_num) values ('YD1', '一号场站', '121.811,29.936', '20GP', 'COSCO', 15);
insert into yard_empty_storage (yard_code, name, location, ctn_type, ctn_owner, ctn_num) values ('YD1', '一号场站', '121.811,29.936', '40HC', 'COSCO', 8);
insert into yard_empty_storage (yard_code, name, location, ctn_type, ctn_owner, ctn_num) values ('YD1', '一号场站', '121.811,29.936', '40HC', 'MSK', 6);
insert into yard_empty_storage (yard_code, name, location, ctn_type, ctn_owner, ctn_num) values ('YD2', '二号场站', '121.702,29.901', '20GP', 'MSK', 12);
insert into yard_empty_storage (yard_code, name, location, ctn_type, ctn_owner, ctn_num) values ('YD3', '三号场站', ',', '20GP', 'COSCO', 3);

insert into onesite_hk_video (pass_id, crossing_name, plate_no, lane_name, direction_index, plate_type_name, pass_time, vehicle_speed, vehicle_len, plate_color_name, vehicle_color_name, vehicle_type_name, vehicle_logo_name, image_path)
	select 'PASS' || lpad(x, 4, '0'), '一号道口', 'ZJB-' || lpad(x, 5, '0'), '出口' || (mod(x, 2) + 1) || '道', '出', '大型汽车号牌', '2026-01-05 08:' || lpad(x, 2, '0') || ':00.0', '18', '16.5', '黄色', '白色', '牵引车', '解放', '/hk/20260105/PASS' || lpad(x, 4, '0') || '.jpg' from system_range(1, 12);
insert into onesite_hk_video (pass_id, crossing_name, plate_no, lane_name, direction_index, plate_type_name, pass_time, vehicle_speed, vehicle_len, plate_color_name, vehicle_color_name, vehicle_type_name, vehicle_logo_name, image_path) values ('PASS0013', '二号道口', '车牌', '出口1道', '出', '未知', '2026-01-05 09:00:00.0', '12', '0', '未知', '灰色', '未知', '未知', '');

insert into onesite_tk_punish (truck_license, truck_no, company_namec, punish_location, punish_reason, start_date, end_date) values ('ZJB-12345', 'T0012', '甬港物流有限公司', 'CT1', '超速行驶', '20260101000000', '20260107235959');
insert into onesite_tk_punish (truck_license, truck_no, company_namec, punish_location, punish_reason, start_date, end_date) values ('ZJB-67890', 'T0034', '海联运输有限公司', 'CT2', '未按预约进港', '20260102000000', '20260104235959');

insert into edi_notices (category, title, source, save_date, contents) values ('2', '关于元旦期间码头作业安排的通知', 'EDI中心', '2026-01-02 09:00:00', '元旦期间各码头照常作业。<br>请各单位提前预约。');
insert into edi_notices (category, title, source, save_date, contents) values ('2', 'EDI系统升级公告', 'EDI中心', '2026-01-04 18:00:00', '1月10日凌晨系统升级，暂停服务2小时。');
insert into edi_notices (category, title, source, save_date, contents) select '1', '港口新闻第' || x || '期', '港口新闻网', '2026-01-' || lpad(x, 2, '0') || ' 10:00:00', '本期要闻 ' || x from system_range(1, 11);
insert into edi_notices (category, title, source, save_date, contents) values ('3', '大风预警：暂停集卡进港', '调度中心', '2026-01-05 06:30:00', '受大风影响，今日8时起暂停集卡进港。');

insert into edi_push_list (channel_id, push_title, push_time) select '2122005162915077877', '集卡预约提醒' || x, '2026-01-0' || x || ' 08:00:00' from system_range(1, 4);
insert into edi_push_list (channel_id, push_title, push_time) values ('3815275542837205000', '别的设备的消息', '2026-01-05 08:00:00');
