/*
 * Adapts ExtBillTypeVO records to TreeWapper by giving each one an id, a parent id, a name and a
 * code, so that system modules become root nodes and bill types hang beneath them. Ids carry a
 * "sys" or "bill" prefix, so module keys and bill type keys share one id space without clashing.
 * getPid builds parent ids with the same prefixes so they can be matched against getId values.
 */
package fendetor.web.fip.billitem.action;

import nc.vo.fip.pub.ExtBillTypeVO;
import nc.vo.fip.pub.FipLangTool;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.billtype.BilltypeVO;
import nc.vo.sm.funcreg.ModuleVO;

import fendetor.web.uapbd.commons.tree.TreeBuilder;
import fendetor.web.uapbd.commons.tree.TreeWapper;

public class BillitemNodeWapper extends TreeWapper<ExtBillTypeVO>{
	
	public static final String SYSTEM_FLAG = "sys";
	
	public static final String BILLTYPE_FLAG = "bill";
	
	public BillitemNodeWapper(ExtBillTypeVO[] objs) {
		super(objs);
	}

	public BillitemNodeWapper(ExtBillTypeVO[] objs, TreeBuilder builder) {
		super(objs, builder);
	}

	@Override
	protected String getId(ExtBillTypeVO t) {
		String subkey;
		if (t.isSystem()) {
			subkey = SYSTEM_FLAG;
		}else{
			subkey = BILLTYPE_FLAG;
		}
		// For example, a non-system record with primary key K gets the id "billK".
		return subkey + t.getPrimaryKey();
	}

	@Override
	protected String getName(ExtBillTypeVO t) {
		if (t.isSystem()) {
			ModuleVO movo =  (ModuleVO) t.getDataVO();
			// Without a resource id the raw systypename is shown; otherwise the name is fetched
			// from the "funcode" language resources by that resid.
			return movo.getResid()==null?movo.getSystypename(): NCLangRes4VoTransl.getNCLangRes().getString("funcode", movo.getSystypename(), movo.getResid());
		}else{
			BilltypeVO billtype = (BilltypeVO) t.getDataVO();
			// A bill type is labelled with its code, a space, then its name in the current
			// language.
			return billtype.getPk_billtypecode()+" "+FipLangTool.getCurrLangValue(t, "billtypename");
		}
	}

	@Override
	public String getCode(ExtBillTypeVO t) {
		if (t.isSystem()) {
			ModuleVO movo =  (ModuleVO) t.getDataVO();
			return movo.getModuleid();
		}else{
			BilltypeVO billtype = (BilltypeVO) t.getDataVO();
			return billtype.getPk_billtypecode();
		}
	}

	@Override
	protected String getPid(ExtBillTypeVO t) {
		if (t.isSystem()) {
			return null;
		} else {
			BilltypeVO billtype = (BilltypeVO) t.getDataVO();
			// Transaction types nest under their parent bill type. Any other bill type, including
			// one whose istransaction is null, nests under its system module.
			if (billtype.getIstransaction() != null && billtype.getIstransaction().booleanValue()) {
				return BILLTYPE_FLAG + billtype.getParentbilltype();
			}
			return SYSTEM_FLAG + billtype.getSystemcode();
		}
	}

	@Override
	protected String getInnercode(ExtBillTypeVO t) {
		// Every node gets the same inner code.
		return "1";
	}
}
