/*
 * Composite key that pairs vesselRequestSysidS with moveLineno. Its value-based equals and
 * hashCode make two key objects holding the same pair match each other in hash-based collections.
 */
package com.evnefen.ediapp.model;

import java.io.Serializable;

/**
 * OnesiteCbosVslhstrinfoId entity.
 */

public class OnesiteCbosVslhstrinfoId implements Serializable {

	// Fields

	private String vesselRequestSysidS;
	private String moveLineno;

	// Constructors

	/** default constructor */
	public OnesiteCbosVslhstrinfoId() {
	}

	/** full constructor */
	public OnesiteCbosVslhstrinfoId(String vesselRequestSysidS, String moveLineno) {
		this.vesselRequestSysidS = vesselRequestSysidS;
		this.moveLineno = moveLineno;
	}

	// Property accessors

	public String getVesselRequestSysidS() {
		return this.vesselRequestSysidS;
	}

	/**
	 * Both parts are mutable and feed into hashCode, so changing them after the key has been
	 * placed in a hash-based collection makes it unreachable there.
	 */
	public void setVesselRequestSysidS(String vesselRequestSysidS) {
		this.vesselRequestSysidS = vesselRequestSysidS;
	}

	public String getMoveLineno() {
		return this.moveLineno;
	}

	public void setMoveLineno(String moveLineno) {
		this.moveLineno = moveLineno;
	}

	public boolean equals(Object other) {
		if (this == other) return true;
		if ((other == null)) return false;
		if (!(other instanceof OnesiteCbosVslhstrinfoId)) return false;
		OnesiteCbosVslhstrinfoId castOther = (OnesiteCbosVslhstrinfoId) other;

		// Each part matches when both sides are null, or when both are non-null and equal. A key
		// with null parts can therefore still equal another key, and instanceof lets subclass
		// instances compare equal.
		return ((this.getVesselRequestSysidS() == castOther.getVesselRequestSysidS()) || (this.getVesselRequestSysidS() != null
				&& castOther.getVesselRequestSysidS() != null && this.getVesselRequestSysidS().equals(
				castOther.getVesselRequestSysidS())))
				&& ((this.getMoveLineno() == castOther.getMoveLineno()) || (this
						.getMoveLineno() != null
						&& castOther.getMoveLineno() != null && this
						.getMoveLineno().equals(castOther.getMoveLineno())));
	}

	public int hashCode() {
		// The seed 17 and multiplier 37 combine both parts in order, and a null part adds 0. With
		// both parts null, the result is 37*17 = 629, then 37*629 = 23273.
		int result = 17;

		result = 37
				* result
				+ (getVesselRequestSysidS() == null ? 0 : this.getVesselRequestSysidS()
						.hashCode());
		result = 37 * result
				+ (getMoveLineno() == null ? 0 : this.getMoveLineno().hashCode());
		return result;
	}

}
