/*
 * Holds sixteen string values, from operateId to reason, as a serializable bean with no declared
 * constructor, so the implicit one leaves every field null. Each getter returns its field as
 * stored and each setter writes it without checks. The accessors appear in a different order from
 * the fields, which has no effect.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure, and a field
 * change alters the id that serialized copies must match.
 */
public class EdiContainerlog2Wqo implements Serializable {

    private String operateId;
    private String vesselcode;
    private String cq;
    private String vesselename;
    private String ctnno;
    private String cpcode;
    private String direct;
    private String voyage;
    private String blNo;
    /**
     * xc through fx, like cq and cy, are set and read in the same way as the other fields, and
     * null is allowed.
     */
    private String xc;
    private String jm;
    private String cm;
    private String zc;
    private String fx;
    private String cy;
	/**
	 * reason has no length or content limit here; null and empty text are both kept as given.
	 */
	private String reason;

    
    public String getCy() {
		return cy;
	}
	public void setCy(String cy) {
		this.cy = cy;
	}
	public String getOperateId() {
        return operateId;
    }
    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }
    public String getVesselcode() {
		return vesselcode;
	}
	public void setVesselcode(String vesselcode) {
		this.vesselcode = vesselcode;
	}
	public String getCq() {
        return cq;
    }
    public void setCq(String cq) {
        this.cq = cq;
    }
    public String getVesselename() {
        return vesselename;
    }
    public void setVesselename(String vesselename) {
        this.vesselename = vesselename;
    }
    public String getCtnno() {
        return ctnno;
    }
    public void setCtnno(String ctnno) {
        this.ctnno = ctnno;
    }
    public String getCpcode() {
        return cpcode;
    }
    public void setCpcode(String cpcode) {
        this.cpcode = cpcode;
    }
    public String getDirect() {
        return direct;
    }
    public void setDirect(String direct) {
        this.direct = direct;
    }
    public String getVoyage() {
        return voyage;
    }
    public void setVoyage(String voyage) {
        this.voyage = voyage;
    }
	public String getBlNo() {
		return blNo;
	}
	public void setBlNo(String blNo) {
		this.blNo = blNo;
	}

	public String getXc() {
		return xc;
	}

	public void setXc(String xc) {
		this.xc = xc;
	}

	public String getJm() {
		return jm;
	}

	public void setJm(String jm) {
		this.jm = jm;
	}

	public String getCm() {
		return cm;
	}

	public void setCm(String cm) {
		this.cm = cm;
	}

	public String getZc() {
		return zc;
	}

	public void setZc(String zc) {
		this.zc = zc;
	}

	public String getFx() {
		return fx;
	}

	public void setFx(String fx) {
		this.fx = fx;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
