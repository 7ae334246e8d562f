/*
 * Reports the current auditor to Spring Data auditing as the user string
 * SecurityUtils.getCurrentUser returns.
 */
package com.evnefen.framework.audit;

import com.evnefen.framework.security.web.SecurityUtils;

import org.springframework.data.domain.AuditorAware;

public class DubboAuditorAware implements AuditorAware<String> {

    public String getCurrentAuditor(){
        return SecurityUtils.getCurrentUser();
    }

}
