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

-- MEdiShipModuleService: vessel names carry no "-" or "/" (the pickers join and split on them); plans fall on today and tomorrow ("MM/dd HH:mm"); 13 vessels, 12 of them "COSCO STAR nn"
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
	values ('东方', 'DONG FANG', '412000004', '0810N', '0810S', '联代', 'AUPHE', 'CNSHA', '北二集司', 'B12', formatdatetime(current_date, 'MM/dd') || ' 10:00', formatdatetime(dateadd('DAY', 2, current_date), 'MM/dd') || ' 18:00', null, null, '铁矿石', null, null, formatdatetime(current_date, 'MM/dd') || ' 06:00', '铁矿石');
insert into onesite_cbos_vsldnmcplan (vessel_namec, vessel_namee, vessel_mmsi, import_voyage, export_voyage, import_agent_company, up_port_code, to_port_code, operatorcompany_name, berth_name, depend_plantime, leave_plantime, depend_actualtime, leave_actualtime, import_cargo_name, export_cargo_name, import_service_name, issue_actualtime, cargo_name)
	values ('远航', 'YUAN HANG', '412000005', '2301W', '2302E', '外代', 'KRPUS', 'JPTYO', 'NBCT', 'B02', formatdatetime(dateadd('DAY', 1, current_date), 'MM/dd') || ' 06:00', formatdatetime(dateadd('DAY', 1, current_date), 'MM/dd') || ' 22:00', null, null, '集装箱', '集装箱', '日韩线', formatdatetime(current_date, 'MM/dd') || ' 06:00', '集装箱');

insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('HAI XING', '海星', '1203I', '1204E', '外代', 'NBCT', 'B01', '20261101080000', '20261102180000', '20261102190000', '集装箱', '集装箱');
insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('HAI XING', '海星', '1105I', '1106E', '外代', 'NBCT', 'B02', '20261001080000', '20261002100000', '20261002113000', '集装箱', '集装箱');
insert into onesite_cbos_vslhstrinfo (vessel_namee, vessel_namec, import_voyage, export_voyage, import_agent_name, operatorcompany_shortname, short_berth_name, depend_actualtime, leave_actualtime, leavelport_actualtime, import_maincargo_name, export_maincargo_name) values ('DONG FANG', '东方', '0810N', '0810S', '联代', '北二集司', 'B12', '20261115060000', '20261117200000', '20261117213000', '铁矿石', null);

insert into code_vessel_code (vesselid, vesselcode, engdescription, chndescription, localcode, nationalitycode, companyid, vesseltype, custom_engdescription, agentcode, totalctn, totalweight, netweight, shiplength, shipweight, linerid, callletter, mmsicode)
	select 'V' || (100 + x), 'UN94000' || lpad(x, 2, '0'), 'COSCO STAR ' || lpad(x, 2, '0'), '中远之星' || x, 'CSS' || x, 'CN', '中远海运集运', '集装箱船', 'COSCO STAR ' || lpad(x, 2, '0'), 'PENAVICO', '' || (4000 + 100 * x), '' || (50000 + x), '' || (30000 + x), '' || (260 + x), '40', 'Y', 'BRS' || (100 + x), '41310' || lpad(x, 4, '0') from system_range(1, 12);
insert into code_vessel_code (vesselid, vesselcode, engdescription, chndescription, localcode, nationalitycode, companyid, vesseltype, custom_engdescription, agentcode, totalctn, totalweight, netweight, shiplength, shipweight, linerid, callletter, mmsicode)
	values ('V200', 'UN9300003', 'HAI XING', '海星', 'HX', 'CN', '海星航运', '集装箱船', 'HAIXING', 'SINOAGENT', '1800', '21000', '12000', '180', '28', 'Y', 'BHX01', '412000003');
