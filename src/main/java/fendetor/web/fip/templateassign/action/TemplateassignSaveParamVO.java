package fendetor.web.fip.templateassign.action;

import java.util.ArrayList;
import java.util.List;

import nc.vo.pub.SuperVO;

import fendetor.framework.web.ui.model.row.Row;

/**
 * Request body for saving template assignments, filled from the request JSON by JsonFactory.
 */
public class TemplateassignSaveParamVO extends SuperVO {

	/**
	 * The list is final and created here, so getRows never returns null. The save action relies on
	 * this when it loops over the rows.
	 */
	private final List<Row> rows = new ArrayList<Row>();
	private String src_billtype;
	private String src_pk;
	private String trantype;

	public static final String FROMDATAS = "formDatas";
	public static final String SRC_BILLTYPE = "src_billtype";
	public static final String SRC_PK = "src_pk";
	public static final String TRAN_TYPE = "trantype";

	/**
	 * @return the src_billtype
	 */
	public String getSrc_billtype() {
		return src_billtype;
	}

	/**
	 * @param src_billtype
	 *            the src_billtype to set
	 */
	public void setSrc_billtype(String src_billtype) {
		this.src_billtype = src_billtype;
	}

	/**
	 * @return the src_pk
	 */
	public String getSrc_pk() {
		return src_pk;
	}

	/**
	 * @param src_pk
	 *            the src_pk to set
	 */
	public void setSrc_pk(String src_pk) {
		this.src_pk = src_pk;
	}

	/**
	 * @return the trantype
	 */
	public String getTrantype() {
		return trantype;
	}

	/**
	 * @param trantype
	 *            the trantype to set
	 */
	public void setTrantype(String trantype) {
		this.trantype = trantype;
	}

	/**
	 * @return the rows
	 */
	public List<Row> getRows() {
		return rows;
	}

}
