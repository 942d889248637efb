/*
 * Serves the formula editor's entity tree for one bill type. doAction reads pk_billtype from the
 * JSON body and looks up that bill type, then either hands the request to the parent action's tree
 * or answers with an empty EntityTreeData. ProcessEntityTreeData rewrites a tree so that each node
 * below the top level carries its dotted path in hintMsg and inputSig.
 */
package fendetor.web.fip.billfactor.action;

import java.util.List;
import java.util.Map;

import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.vo.fip.pub.CloudFusionUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.ui.pub.formula.manager.action.AbstractFormulaEntityAction;
import fendetor.vo.pub.formulaedit.EntityTreeData;

/**
 * 用于查询如果是第三方单据类型，不提供数据模型树选择
 *
 */
public class MetadataTreeAction extends AbstractFormulaEntityAction{
	
	public EntityTreeData ProcessEntityTreeData(EntityTreeData entitytreedata) {
		List<EntityTreeData> childs = entitytreedata.getChildren();
		process(childs);
		return entitytreedata;
	}
	
	/**
	 * Each child gets its parent's values as a prefix before the recursion goes down, so paths
	 * build from the top: with nodes a > b > c, b becomes "a.b" first and c then becomes "a.b.c".
	 * Entries of the list passed in keep their own values.
	 */
	private static void process(List<EntityTreeData> childs){
		for(EntityTreeData child:childs){
			for(EntityTreeData ent:child.getChildren()){
				ent.setHintMsg(child.getHintMsg()+"."+ent.getHintMsg());
				ent.setInputSig(child.getInputSig()+"."+ent.getInputSig());
			}
			process(child.getChildren());
		}
	}

	@Override
	public Object doAction(IRequest request) {
		IJson json = JsonFactory.create();
		String read = request.read();
		Map<String, String> jsonparam = json.fromJson(read, Map.class);
		String pk_billtype = jsonparam.get("pk_billtype");
		//查询类型
		BilltypeVO billtypeVo = null;
		try {
			billtypeVo = ServiceLocator.find(IBillTypeService.class).getBilltype(pk_billtype);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		// The full tree is kept in three cases: no bill type is found,
		// CloudFusionUtil.isNotNCCProduct is false for its system code, or its code is TX01, DL,
		// DL01 or wk01 ignoring case. Any other bill type gets the empty node.
		if(billtypeVo==null || !CloudFusionUtil.isNotNCCProduct(billtypeVo.getSystemcode()) || "TX01".equalsIgnoreCase(billtypeVo.getPk_billtypecode())
				||"DL".equalsIgnoreCase(billtypeVo.getPk_billtypecode())||"DL01".equalsIgnoreCase(billtypeVo.getPk_billtypecode())
				||"wk01".equalsIgnoreCase(billtypeVo.getPk_billtypecode())){
			return super.doAction(request);
		}else{
			return new EntityTreeData("","","");
		}
	}
}
