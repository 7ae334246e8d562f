package com.evnefen.mc.service.impl;

import com.evnefen.ediapp.model.EdiNotices;
import com.evnefen.framework.utils.CustomPageRequest;
import com.evnefen.framework.utils.PageSupport;
import com.evnefen.mc.repository.EdiNewsRepository;
import com.evnefen.mc.service.MEdiNewsService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the app's server (which can't be had): notices by category, a page at a time (the
 * app counts its pageNo in rows: 0, 10, 20 for a page size of 10), answered as the framework's Page
 * of the app's model.
 */
public class MEdiNewsServiceImpl implements MEdiNewsService {

	@Autowired
	private EdiNewsRepository newsRepository;

	@Override
	public String getEdiNewsByCategory(String category, int pageNo, int pageSize) {
		return JsonText.of(new PageSupport<EdiNotices>().buildPage(newsRepository.findByCategory(category,
				new CustomPageRequest(pageNo / pageSize, pageSize))));
	}
}
