/*
 * Each instance builds fixed lookup tables. These turn server codes into display text and turn
 * display choices back into query codes. The constructor fills every map and list. portSelectList
 * and portMap are derived from map, so the names stay in step. All fields are public and mutable,
 * so callers read and may change them directly.
 */
package com.evnefen.base.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 代码与显示文字的对照表及下拉框选项
 */
public class Content {
	/** 码头/场站：代码 → 名称 */
	public HashMap<String, String> map = new HashMap<String, String>();
	/** 码头下拉框：名称 → 代码，"全部"为""（不按码头过滤） */
	public HashMap<String, String> portMap = new HashMap<String, String>();
	/** 码头下拉框的选项，即portMap的键 */
	public List<String> portSelectList = new ArrayList<String>();
	/** 行政车道（道口）下拉框的选项 */
	public List<String> hkPortSelectList = new ArrayList<String>();
	/** 进出口下拉框（R.array.spinnerScodeco）：选项 → 查询代码 */
	public HashMap<String, String> scodecoMap = new HashMap<String, String>();
	/** 装卸船代码 → 文字 */
	public HashMap<String, String> scoarriMap = new HashMap<String, String>();
	/** 箱状态代码 → 文字 */
	public HashMap<String, String> ctnStatusMap = new HashMap<String, String>();
	/** 海关查验目的地代码 → 名称 */
	public HashMap<String, String> cusMovPort = new HashMap<String, String>();
	/** 移箱类型、布控状态代码 → 文字 */
	public HashMap<String, String> moveTypeMap = new HashMap<String, String>();
	/** 国检指令代码 → 文字 */
	public HashMap<String, String> ciqInfoOrderCode = new HashMap<String, String>();
	/** 拆箱流程：步骤号 → 该步骤 */
	public HashMap<String, String> disContainerMap = new HashMap<String, String>();
	/** 装箱流程：步骤号 → 该步骤 */
	public HashMap<String, String> packContainerMap = new HashMap<String, String>();
	/** 任务环节stepid → 名称 */
	public HashMap<String, String> taskMap = new HashMap<String, String>();

	public Content() {
		map.put("CT1", "一号集装箱码头");
		map.put("CT2", "二号集装箱码头");
		map.put("YD1", "一号场站");

		// "全部" is added first so it becomes the first spinner item. It maps to an empty code.
		portSelectList.add("全部");
		portMap.put("全部", "");
		// Iterating a fixed code array keeps the spinner order CT1, CT2, YD1, which HashMap
		// iteration would not guarantee. Each name is taken from map, so a code missing from map
		// would add null.
		for (String code : new String[] { "CT1", "CT2", "YD1" }) {
			portSelectList.add(map.get(code));
			portMap.put(map.get(code), code);
		}

		hkPortSelectList.add("一号道口");
		hkPortSelectList.add("二号道口");

		// The keys must match the spinner array's entries exactly. A missing key looks up null
		// instead of a code.
		scodecoMap.put("全部", "");
		scodecoMap.put("进口", "I");
		scodecoMap.put("出口", "E");

		scoarriMap.put("1", "装船");
		scoarriMap.put("0", "卸船");

		ctnStatusMap.put("E", "空箱");
		ctnStatusMap.put("F", "重箱");
		ctnStatusMap.put("L", "拼箱");

		cusMovPort.put("CT1", "一号集装箱码头");
		cusMovPort.put("CT2", "二号集装箱码头");
		cusMovPort.put("CY1", "海关查验场");

		moveTypeMap.put("1", "查验");
		moveTypeMap.put("2", "移箱");
		moveTypeMap.put("3", "放行");

		ciqInfoOrderCode.put("1", "查验指令");
		ciqInfoOrderCode.put("2", "放行指令");

		disContainerMap.put("1", "接受任务");
		disContainerMap.put("2", "出港");
		disContainerMap.put("3", "拆箱");
		disContainerMap.put("4", "还箱");

		packContainerMap.put("1", "接受任务");
		packContainerMap.put("2", "提箱");
		packContainerMap.put("3", "装箱");
		packContainerMap.put("4", "进港");

		// The step ids fall into two series: 1x for the packing flow and 2x for the unpacking
		// flow. Neither series has a step 3 (13 or 23).
		taskMap.put("11", "提空箱");
		taskMap.put("12", "装箱");
		taskMap.put("14", "进港");
		taskMap.put("21", "提重箱");
		taskMap.put("22", "拆箱");
		taskMap.put("24", "还空箱");
	}
}
