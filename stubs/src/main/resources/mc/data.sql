-- Stand-in server's rows (the app's server can't be had). Passwords are MD5 hex: 123456 for admin and zhangsan, guest for GUEST.
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('admin', '系统管理员', 'e10adc3949ba59abbe56e057f20f883e', 'admin@edi.example', '0000-55501234', 'NPEDI');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('zhangsan', '张三', 'e10adc3949ba59abbe56e057f20f883e', 'zhangsan@edi.example', '13800000001', 'C0001');
insert into edi_app_user (user_id, username, password, email, tel, company_id) values ('GUEST', '访客', '084e0343a0486ff05530df6c705c8bb4', null, '0000-55500000', 'C0001');

insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', '/edionesite-web/HkVideo/VideoHKSearch.jsp', '行政车道出门监管');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'insertSM', '登录记录');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'updateUserPassword', '密码修改');
insert into edi_app_resource (user_id, res_code, res_name) values ('GUEST', 'insertSM', '登录记录');

insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000001', '张三', '860000000000001', '20260101080000', null, '0');
insert into edi_app_sm (sm_sessionid, sm_owner, sm_deviceid, sm_logintime, sm_login_out_time, sm_status) values ('5f1c0c1e-0000-4000-8000-000000000002', '张三', '860000000000001', '20260101090000', '20260101100000', '1');

-- MEdiPortModuleService: 12 container moves at CT1 in January 2026 (more than a page of 10), one at CT2; two rows each in the other tables; 11 customs controls at CT2 in February 2026 (more than a page) and one at CT1
insert into edi_cusmov (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, container_move_type, is_check986, aim_place, order_send_date, control_status, freeback_time, rremark)
	select 'M' || lpad(x, 2, '0'), 'CT1', 'COSCO ASIA', '012E', 'CMVU' || lpad(x, 7, '0'), '40GP', '1', 'Y', 'CY1', '202601' || lpad(x, 2, '0') || '080000', '2', '202601' || lpad(x, 2, '0') || '093000', '已移至查验场' from system_range(1, 12);
insert into edi_cusmov (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, container_move_type, is_check986, aim_place, order_send_date, control_status, freeback_time, rremark)
	values ('M13', 'CT2', 'MSC ANNA', '105W', 'MSCU1234565', '20GP', '2', 'N', 'CT1', '20260105100000', '3', null, '已放行');

insert into edi_custptr (id, vesselcode, voyage, direct, ctnno, passtime, passno, cpcode, billno, passtype, envessel) values ('P1', 'UN9300001', '012E', 'E', 'TGHU1234567', '20260102103000', 'CP20260001', 'CT1', 'COSU6001', '01', 'COSCO ASIA');
insert into edi_custptr (id, vesselcode, voyage, direct, ctnno, passtime, passno, cpcode, billno, passtype, envessel) values ('P2', 'UN9400002', '105W', 'I', 'MSCU1234565', '20260103110000', 'CP20260002', 'CT2', '#', '02', 'MSC ANNA');
-- HAI XING's 11 releases: a first page of 10 and one more
insert into edi_custptr (id, vesselcode, voyage, direct, ctnno, passtime, passno, cpcode, billno, passtype, envessel)
	select 'H' || lpad(x, 2, '0'), 'UN9300003', '1203I', 'I', 'HXCU' || lpad(x, 7, '0'), '202601' || lpad(x, 2, '0') || '090000', 'CP2026H' || lpad(x, 2, '0'), 'CT2', '#', '01', 'HAI XING' from system_range(1, 11);

insert into edi_ciqinfo (id, company_code, vessel_ename, voyage, ctn_no, ctn_size, ctn_sealno, blno, order_create_date, order_code, ciq_bjno) values ('Q1', 'CT2', 'MSC ANNA', '105W', 'MSCU1234565', '20', 'SL778899', 'MSCB7001', '20260104091500', '1', '320100260000001');
insert into edi_ciqinfo (id, company_code, vessel_ename, voyage, ctn_no, ctn_size, ctn_sealno, blno, order_create_date, order_code, ciq_bjno) values ('Q2', 'CT1', 'COSCO ASIA', '012E', 'TGHU1234567', '40', 'SL112233', 'COSU6001', '20260106140000', '2', '320100260000002');

insert into onesite_cust_lcmd (messageid, terminal, ctnno, trafname, vesselcode, voyage, sendtime) values ('L1', '一号集装箱码头', 'TGHU1234567', 'COSCO ASIA', 'UN9300001', '012E', '20260102120000');
insert into onesite_cust_lcmd (messageid, terminal, ctnno, trafname, vesselcode, voyage, sendtime) values ('L2', '二号集装箱码头', 'MSCU1234565', 'MSC ANNA', 'UN9400002', '105W', '20260103130000');

insert into edi_cusctrl (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, control_status, control_demand, send_date, controltype, contract, telephone, deptname, control_complete_date, bremark, controlmark)
	select 'K' || lpad(x, 2, '0'), 'CT2', 'MSC ANNA', '105W', 'MSKU' || lpad(x, 7, '0'), '20GP', 'D', '待查验', '202602' || lpad(x, 2, '0') || '090000', '2', '王五', '0574-5550001', '查验科', '202602' || lpad(x, 2, '0') || '100000', '已加锁', '1' from system_range(1, 11);
insert into edi_cusctrl (id, company_code, vessel_ename, voyage, ctn_no, ctn_size_type, control_status, control_demand, send_date, controltype, contract, telephone, deptname, control_complete_date, bremark, controlmark)
	values ('K12', 'CT1', 'COSCO ASIA', '012E', 'TGHU1234567', '40GP', 'J', '放行', '20260107080000', '1', '赵六', '0574-5550002', '监管科', '20260107093000', '已解锁', '0');

-- MEdiContainerModuleService: operators by company; 12 gate-in records of one voyage (more than a page) and a gate-out, each with B/Ls; load/discharge records with B/Ls; the history of TGHU8000001 over two voyages
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'getCodeCompanyCtnagentById', '箱主代码');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'getEdiScodecoBl', '进出门提单');
insert into edi_app_resource (user_id, res_code, res_name) values ('admin', 'getEdiScoarriBl', '装卸船提单');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'getCodeCompanyCtnagentById', '箱主代码');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'getEdiScodecoBl', '进出门提单');
insert into edi_app_resource (user_id, res_code, res_name) values ('zhangsan', 'getEdiScoarriBl', '装卸船提单');

insert into code_company_ctnagent (company_id, containeragent) values ('NPEDI', 'COS'), ('C0001', 'COS'), ('C0001', 'MSK'), ('C0002', 'EMC');

insert into edi_scodeco (id, direct, vessel_code, vessel, voyage, ctn_no, bl_no, msg_receive_time, in_gate_time, sender_code, dl_port_code, ctn_size_type, seal_no, ctn_status, ctn_gross_weight, ctn_operator_code)
	select cast(1000 + x as varchar), 'E', 'UN9300001', 'COSCO HOPE', '012E', 'CSNU' || (7000000 + x), 'COSU' || (6000000 + x), '20260301' || (120000 + x * 100),
	'20260301' || (110000 + x * 100), 'CT1', 'USLAX', '22G1', 'CS' || (300000 + x), 'F', cast(20000 + x * 100 as varchar), 'COS' from system_range(1, 12);
insert into edi_scodeco (id, direct, vessel_code, vessel, voyage, ctn_no, bl_no, msg_receive_time, in_gate_time, sender_code, dl_port_code, ctn_size_type, seal_no, ctn_status, ctn_gross_weight, ctn_operator_code)
	values ('2001', 'I', 'UN9811000', 'EVER GIVEN', '0123W', 'TGHU8000001', 'EGLV1000001', '20260302150500', null, 'CT1', 'CNNGB', '45G1', 'EG100001', 'F', '28500', 'EMC');
insert into edi_scodeco_bl (scodeco_id, bl_no, numbers_of_packages, cargo_gross_weight, cargo_measurement, cargo_type_code)
	select cast(1000 + x as varchar), 'COSU' || (6000000 + x), '100', '18000', '28.5', 'GENERAL' from system_range(1, 12);
insert into edi_scodeco_bl (scodeco_id, bl_no, numbers_of_packages, cargo_gross_weight, cargo_measurement, cargo_type_code)
	values ('1001', 'COSU6100001', '40', '5000', '9.2', 'GENERAL'), ('2001', 'EGLV1000001', '800', '26000', '60', 'FURNITURE');

insert into edi_scoarri (id, load_flag, direct, vessel_code, vessel, voyage, ctn_no, bl_no, real_time_load_disch, sender_code, discharge_port_code, ctn_operator_code, ctn_size_type, ctn_status, gross_weight, stowage_loction)
	values ('3001', '0', 'I', 'UN9811000', 'EVER GIVEN', '0123W', 'TGHU8000001', 'EGLV1000001', '20260302080000', 'CT1', 'CNNGB', 'EMC', '45G1', 'F', '28500', '0120382'),
	('3002', '0', 'I', 'UN9811000', 'EVER GIVEN', '0123W', 'EMCU5000002', 'EGLV1000002', '20260302081500', 'CT1', 'CNNGB', 'EMC', '22G1', 'E', '2200', '0120384'),
	('3003', '1', 'E', 'UN9300001', 'COSCO HOPE', '012E', 'CSNU7000001', 'COSU6000001', '20260303200000', 'CT1', 'USLAX', 'COS', '22G1', 'F', '20100', '0310082');
insert into edi_scoarri_bl (scoarri_id, bl_no, numbers_of_packages, cargo_gross_weight, cargo_measurement, cargo_type_code)
	values ('3001', 'EGLV1000001', '800', '26000', '60', 'FURNITURE'), ('3001', 'EGLV1000009', '20', '700', '3', 'TOYS'),
	('3002', 'EGLV1000002', '0', '0', '0', 'EMPTY'), ('3003', 'COSU6000001', '100', '18000', '28.5', 'GENERAL');

insert into edi_containerlog (ctnno, log_type, vesselcode, vesselename, voyage, cpcode, direct, operate_time, dl_port_code, ctn_owner, ctn_size_type, ctn_status, seal_no, gross_weight, bl_no, instruction_no, truckno, operator, ischeck986, place, pass_move_flag, message_id)
	values ('TGHU8000001', 'DV', 'UN9811000', 'EVER GIVEN', '0123W', 'CT1', 'I', '20260302080000', 'CNNGB', 'EMC', '45G1', 'F', 'EG100001', '28500', 'EGLV1000001', null, null, null, null, null, null, 'COARRI2026030201'),
	('TGHU8000001', 'PS', 'UN9811000', 'EVER GIVEN', '0123W', 'CT1', 'I', '20260302100000', null, 'EMC', '45G1', 'F', null, null, 'EGLV1000001', 'CP0001', null, '李四', null, null, '3', 'CUSREL2026030201'),
	('TGHU8000001', 'OG', 'UN9811000', 'EVER GIVEN', '0123W', 'CT1', 'I', '20260302143000', 'CNNGB', 'EMC', '45G1', 'F', 'EG100001', '28500', 'EGLV1000001', 'CP0001', '浙B12345', null, null, null, null, 'CODECO2026030201'),
	('TGHU8000001', 'IG', 'UN9300001', 'COSCO ASIA', '101E', 'CT1', 'E', '20260305090000', 'USLAX', 'EMC', '45G1', 'E', null, '3900', null, null, '浙B54321', null, null, null, null, 'CODECO2026030501'),
	('TGHU8000001', 'LV', 'UN9300001', 'COSCO ASIA', '101E', 'CT1', 'E', '20260306210000', 'USLAX', 'EMC', '45G1', 'E', null, '3900', null, null, null, null, null, null, null, 'COARRI2026030601');

-- MEdiShipModuleService: vessel names carry no "-" or "/" (the pickers join and split on them); plans fall on today and tomorrow ("MM/dd HH:mm"); 14 vessels, 12 of them "COSCO STAR nn"
insert into code_voyage_info (vesselcode, engdescription, vesseletrim, voyage, iotype, company_id) values ('UN9300001', 'COSCO HOPE', 'COSCOHOPE', '012E', 'E', 'C0001');
insert into code_voyage_info (vesselcode, engdescription, vesseletrim, voyage, iotype, company_id) values ('UN9300001', 'COSCO HOPE', 'COSCOHOPE', '011I', 'I', 'C0001');
insert into code_voyage_info (vesselcode, engdescription, vesseletrim, voyage, iotype, company_id) values ('UN9300002', 'MSC ANNA', 'MSCANNA', 'FA245W', 'E', 'C0002');
insert into code_voyage_info (vesselcode, engdescription, vesseletrim, voyage, iotype, company_id) values ('UN9300003', 'HAI XING', 'HAIXING', '1203I', 'I', 'C0002');

insert into voyage_ports (cpcode, vesselcode, vesselename, voyage, ctnstart, ctnend, ports) values ('CT1', 'UN9300001', 'COSCO HOPE', '012E', '20261210080000', '20261214200000', 'CNNGB,SGSIN,NLRTM');
insert into voyage_ports (cpcode, vesselcode, vesselename, voyage, ctnstart, ctnend, ports) values ('CT2', 'UN9300001', 'COSCO HOPE', '012E', '20261211080000', '20261214120000', 'CNNGB,SGSIN,NLRTM');
insert into voyage_ports (cpcode, vesselcode, vesselename, voyage, ctnstart, ctnend, ports) values ('CT2', 'UN9300002', 'MSC ANNA', 'FA245W', '20261212080000', '20261216200000', 'CNNGB,USLAX');

insert into code_port_code (portcode, chndescription, engdescription, nationalitycode) values ('CNNGB', '宁波', 'NINGBO', 'CN');
insert into code_port_code (portcode, chndescription, engdescription, nationalitycode) values ('SGSIN', '新加坡', 'SINGAPORE', 'SG');
insert into code_port_code (portcode, chndescription, engdescription, nationalitycode) values ('NLRTM', '鹿特丹', 'ROTTERDAM', 'NL');
insert into code_port_code (portcode, chndescription, engdescription, nationalitycode) values ('USLAX', '洛杉矶', 'LOS ANGELES', 'US');

insert into onesite_cbos_vsldnmcplan (vessel_namec, vessel_namee, vessel_mmsi, import_voyage, export_voyage, import_agent_company, up_port_code, to_port_code, operatorcompany_name, berth_name, depend_plantime, leave_plantime, depend_actualtime, leave_actualtime, import_cargo_name, export_cargo_name, import_service_name, issue_actualtime, cargo_name)
	values ('海星', 'HAI XING', '412000003', '1203I', '1204E', '外代', 'CNSHA', 'SGSIN', 'NBCT', 'B01', formatdatetime(current_date, 'MM/dd') || ' 08:00', formatdatetime(current_date, 'MM/dd') || ' 20:00', formatdatetime(current_date, 'MM/dd') || ' 08:20', null, '集装箱', '集装箱', '亚欧线', formatdatetime(current_date, 'MM/dd') || ' 06:00', '集装箱');
insert into onesite_cbos_vsldnmcplan (vessel_namec, vessel_namee, vessel_mmsi, import_voyage, export_voyage, import_agent_company, up_port_code, to_port_code, operatorcompany_name, berth_name, depend_plantime, leave_plantime, depend_actualtime, leave_actualtime, import_cargo_name, export_cargo_name, import_service_name, issue_actualtime, cargo_name)
	values ('东方', 'DONG FANG', '412000004', '0810N', '0810S', '联代', 'AUPHE', 'CNSHA', '北二集司', 'B12', formatdatetime(current_date, 'MM/dd') || ' 10:00', formatdatetime(dateadd('DAY', 2, current_date), 'MM/dd') || ' 18:00', formatdatetime(current_date, 'MM/dd') || ' 10:30', null, '铁矿石', null, '澳洲线', formatdatetime(current_date, 'MM/dd') || ' 06:00', '铁矿石');
insert into onesite_cbos_vsldnmcplan (vessel_namec, vessel_namee, vessel_mmsi, import_voyage, export_voyage, import_agent_company, up_port_code, to_port_code, operatorcompany_name, berth_name, depend_plantime, leave_plantime, depend_actualtime, leave_actualtime, import_cargo_name, export_cargo_name, import_service_name, issue_actualtime, cargo_name)
	values ('远航', 'YUAN HANG', '412000005', '2301W', '2302E', '外代', 'KRPUS', 'JPTYO', 'NBCT', 'B02', formatdatetime(dateadd('DAY', 1, current_date), 'MM/dd') || ' 06:00', formatdatetime(dateadd('DAY', 1, current_date), 'MM/dd') || ' 22:00', null, null, '集装箱', '集装箱', '日韩线', formatdatetime(current_date, 'MM/dd') || ' 06:00', '集装箱');

insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('HAI XING', '海星', '1203I', '1204E', '外代', 'NBCT', 'B01', '20261101080000', '20261102180000', '20261102190000', '集装箱', '集装箱');
insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('HAI XING', '海星', '1105I', '1106E', '外代', 'NBCT', 'B02', '20261001080000', '20261002100000', '20261002113000', '集装箱', '集装箱');
insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('DONG FANG', '东方', '0810N', '0810S', '联代', '北二集司', 'B12', '20261115060000', '20261117200000', '20261117213000', '铁矿石', '钢材');

insert into code_vessel_code (vesselid, vesselcode, engdescription, chndescription, localcode, nationalitycode, companyid, vesseltype, custom_engdescription, agentcode, totalctn, totalweight, netweight, shiplength, shipweight, linerid, callletter, mmsicode)
	select 'V' || (100 + x), 'UN94000' || lpad(x, 2, '0'), 'COSCO STAR ' || lpad(x, 2, '0'), '中远之星' || x, 'CSS' || x, 'CN', '中远海运集运', '集装箱船', 'COSCO STAR ' || lpad(x, 2, '0'), 'PENAVICO', '' || (4000 + 100 * x), '' || (50000 + x), '' || (30000 + x), '' || (260 + x), '40', 'Y', 'BRS' || (100 + x), '41310' || lpad(x, 4, '0') from system_range(1, 12);
insert into code_vessel_code (vesselid, vesselcode, engdescription, chndescription, localcode, nationalitycode, companyid, vesseltype, custom_engdescription, agentcode, totalctn, totalweight, netweight, shiplength, shipweight, linerid, callletter, mmsicode)
	values ('V200', 'UN9300003', 'HAI XING', '海星', 'HX', 'CN', '海星航运', '集装箱船', 'HAIXING', 'SINOAGENT', '1800', '21000', '12000', '180', '28', 'Y', 'BHX01', '412000003');
-- an operator the server reports as the text "null"
insert into code_vessel_code (vesselid, vesselcode, engdescription, chndescription, localcode, nationalitycode, companyid, vesseltype, custom_engdescription, agentcode, totalctn, totalweight, netweight, shiplength, shipweight, linerid, callletter, mmsicode)
	values ('V201', 'UN9300005', 'DONG FANG', '东方', 'DF', 'CN', 'null', '散货船', 'DONGFANG', 'PENAVICO', '0', '45000', '26000', '190', '32', 'N', 'BDF01', '412000005');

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

insert into jk_driver (driver_no, driver_name, vehiclelic) values ('D001', '张三', 'ZJB-12345'), ('D002', '李四', 'ZJB-67890'), ('D003', '王五', 'ZJB-24680');
insert into jk_device_bind (channel_id, driver_no) values ('2122005162915077877', 'D001');
insert into jk_dispatch (dispatch_id, container_id, driver_no, busstype, busstypename, parted, bussno, step_id, flag, container_num, size_code, container_type, container_owner_code, carry_stack, carry_stack_code, return_address, return_point_code, require_arrive_time, cname, ship_name, voyages_num, blno, seal_num, inout_port, inout_port_code, dispatcher, address, remark) values
	('PC2601', '1001', 'D001', '2', '出口装箱', '0', '装箱', '11', '0', null, '40', 'HC', 'COSCO', '一号场站', 'YD1', null, null, '2026-01-06 08:00:00', '甬港货代有限公司', 'COSCO ASIA', '012E', 'COSU600001', null, '一号集装箱码头', 'CT1', '调度员甲', '宁波市北仑区工业路1号', null),
	('PC2602', '1002', 'D001', '2', '出口装箱', '0', '装箱', '11', '1', null, '40', 'HC', 'COSCO', '一号场站', 'YD1', null, null, '2026-01-06 09:00:00', '甬港货代有限公司', 'COSCO ASIA', '012E', 'COSU600002', null, '一号集装箱码头', 'CT1', '调度员甲', '宁波市北仑区工业路2号', null),
	('PC2603', '1003', 'D001', '2', '出口装箱', '0', '装箱', '12', '1', 'TGHU8800003', '20', 'GP', 'COSCO', '一号场站', 'YD1', null, null, '2026-01-06 10:00:00', '甬港货代有限公司', 'COSCO ASIA', '012E', 'COSU600003', 'SL1003', '一号集装箱码头', 'CT1', '调度员甲', '宁波市北仑区工业路3号', '冷藏'),
	('PC2604', '1004', 'D001', '1', '进口拆箱', '0', '拆箱', '24', '3', 'MSCU7700004', '20', 'GP', 'MSC', null, null, '二号场站', 'YD2', '2026-01-06 14:00:00', '海联货代有限公司', 'MSC ANNA', '105W', 'MSCU500004', 'SL2004', '二号集装箱码头', 'CT2', '调度员乙', '宁波市镇海区港口路8号', '还空箱'),
	('PC2605', '1005', 'D002', '1', '进口拆箱', '0', '拆箱', '21', '0', 'MSCU7700005', '20', 'GP', 'MSC', null, null, '二号场站', 'YD2', '2026-01-07 09:00:00', '海联货代有限公司', 'MSC ANNA', '105W', 'MSCU500005', 'SL2005', '二号集装箱码头', 'CT2', '调度员乙', '宁波市镇海区港口路9号', null);
insert into jk_cloudstack (book_no, ctn_no, yard, truck_license, book_start_date, book_end_date) values ('TMS1004', 'MSCU7700004', 'YD2', 'ZJB-12345', '2026-01-06 12:00:00', '2026-01-06 14:00:00');
