/*
 * Holds one storage location row as a flat set of values: the location's own fields, plus a
 * parallel group of fields prefixed "plant". Each field is reached only through its getter and
 * setter, and nothing is computed or checked, so whatever loads the model must fill both groups
 * itself. A selection flag, exposed through SelectionElement, lets tables mark rows. The
 * constructor hands its id straight to DataModel.
 */
package compass.aurora.client.newui.manager.ordering.directdelivery.data.model;

import compass.aurora.client.newui.data.model.SelectionElement;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuInteger;

import java.util.Date;

public class StorageLocationModel extends DataModel implements SelectionElement{

	/**
	 * The location position uses AuInteger while plantPositionNumber is a boxed Integer, so the
	 * two are not assignable to each other without conversion.
	 */
	private AuInteger positionNumber;
	private String sapCode;
	private String remark;
	private String plantName;
	private String plantSapCode;
	private Integer plantPositionNumber;
	private String className;
	private Date date;
	private String plantTitle;
	private Date plantDate;
	private String plantInternationalName;
	private String plantClassName;
	private Date utilDate;
	private String plantNationalName;
	/**
	 * A boxed Boolean that stays null until set, so code that unboxes it must first handle the
	 * unset case.
	 */
	private Boolean plantActive;
	private Date plantUtilDate;
	private String plantPlantCode;
	/**
	 * Both oid fields are primitive ints and read as 0 until their setters are called, so 0 cannot
	 * be told apart from an unset value.
	 */
	private int oidAsInt;
	private int plantOidAsInt;
	/**
	 * Both fire-on-change flags are only stored and returned; nothing in this class reads them to
	 * raise events.
	 */
	private boolean fireOnChange;
	private boolean plantFireOnChange;
	
	/**
	 * New rows start unselected, and only setSelection changes this flag.
	 */
	private boolean selected = false;
	
	/**
	 * The id is passed to DataModel unchanged; all other fields keep their defaults (null, 0 or
	 * false) until set.
	 */
	public StorageLocationModel(int simpleId) {
		super(simpleId);
	}
	
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public boolean getFireOnChange() {
		return fireOnChange;
	}
	public void setFireOnChange(boolean fireOnChange) {
		this.fireOnChange = fireOnChange;
	}
	public int getOidAsInt() {
		return oidAsInt;
	}
	public void setOidAsInt(int oidAsInt) {
		this.oidAsInt = oidAsInt;
	}
	public String getPlantTitle() {
		return plantTitle;
	}
	public void setPlantTitle(String plantTitle) {
		this.plantTitle = plantTitle;
	}
	public AuInteger getPositionNumber() {
		return positionNumber;
	}
	public void setPositionNumber(AuInteger positionNumber) {
		this.positionNumber = positionNumber;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSapCode() {
		return sapCode;
	}
	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}
	public Date getUtilDate() {
		return utilDate;
	}
	public void setUtilDate(Date utilDate) {
		this.utilDate = utilDate;
	}
	
	public Boolean getPlantActive() {
		return plantActive;
	}
	public void setPlantActive(Boolean plantActive) {
		this.plantActive = plantActive;
	}
	public String getPlantClassName() {
		return plantClassName;
	}
	public void setPlantClassName(String plantClassName) {
		this.plantClassName = plantClassName;
	}
	public Date getPlantDate() {
		return plantDate;
	}
	public void setPlantDate(Date plantDate) {
		this.plantDate = plantDate;
	}
	public boolean getPlantFireOnChange() {
		return plantFireOnChange;
	}
	public void setPlantFireOnChange(boolean plantFireOnChange) {
		this.plantFireOnChange = plantFireOnChange;
	}
	public String getPlantInternationalName() {
		return plantInternationalName;
	}
	public void setPlantInternationalName(String plantInternationalName) {
		this.plantInternationalName = plantInternationalName;
	}
	public String getPlantName() {
		return plantName;
	}
	public void setPlantName(String plantName) {
		this.plantName = plantName;
	}
	public String getPlantNationalName() {
		return plantNationalName;
	}
	public void setPlantNationalName(String plantNationalName) {
		this.plantNationalName = plantNationalName;
	}
	public int getPlantOidAsInt() {
		return plantOidAsInt;
	}
	public void setPlantOidAsInt(int plantOidAsInt) {
		this.plantOidAsInt = plantOidAsInt;
	}
	public String getPlantPlantCode() {
		return plantPlantCode;
	}
	public void setPlantPlantCode(String plantPlantCode) {
		this.plantPlantCode = plantPlantCode;
	}
	public Integer getPlantPositionNumber() {
		return plantPositionNumber;
	}
	public void setPlantPositionNumber(Integer plantPositionNumber) {
		this.plantPositionNumber = plantPositionNumber;
	}
	public String getPlantSapCode() {
		return plantSapCode;
	}
	public void setPlantSapCode(String plantSapCode) {
		this.plantSapCode = plantSapCode;
	}
	public Date getPlantUtilDate() {
		return plantUtilDate;
	}
	public void setPlantUtilDate(Date plantUtilDate) {
		this.plantUtilDate = plantUtilDate;
	}



	/**
	 * Lets a table that casts its rows to SelectionElement, as ProductModelDescriptor does, read
	 * and toggle this row's checkbox state.
	 */
	@Override
	public boolean isSelection() {
		return selected;
	}
	
	@Override
	public void setSelection(boolean selection) {
		this.selected = selection;
	}



}
