/*
 * Loads the data tree for the formula editor and rewrites its field signatures. doAction looks up
 * the bill type named in the request. It returns an empty tree when the bill type is missing, or
 * when the fusion check flags its system code and the code is not TX01; otherwise the base class
 * builds the tree. ProcessEntityTreeData then recursively turns each descendant's signature into a
 * dotted path wrapped in $ and @.
 */
package fendetor.web.fip.formularef.action;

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
 * 加载公式编辑器-数据信息树
 * 
 *
 */
public class MetadataFormulaAction extends AbstractFormulaEntityAction{
	@Override
	public Object doAction(IRequest request) {
		IJson json = JsonFactory.create();
		String read = request.read();
		Map<String,String> jsonparam = json.fromJson(read,Map.class);
		// The body must be a JSON object holding pk_billtype.
		String pk_billtype = jsonparam.get("pk_billtype"); 
		BilltypeVO billtypeVo = null;
		try {
			billtypeVo = ServiceLocator.find(IBillTypeService.class).getBilltype(pk_billtype);
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}

        // If the lookup fails and billtypeVo stays null, the empty tree is returned as well.
        if (billtypeVo == null || (billtypeVo != null && CloudFusionUtil.isNotNCCProduct(billtypeVo.getSystemcode()) && !"TX01".equalsIgnoreCase(billtypeVo.getPk_billtypecode()))) {
        	return new EntityTreeData("", "", "");
        }
        // The base class receives the same request object that was already read here.
        return super.doAction(request);
	}

	public EntityTreeData ProcessEntityTreeData(EntityTreeData entitytreedata) {
		//父节点处理了自己，子集合也都进行相应处理
		process(entitytreedata.getChildren());
		// The top node's own signature is left as it is. Its child list must not be null, because
		// process iterates it directly.
		return entitytreedata;
	}
	//字段格式为$父字段.子字段@,这里父拼接了自己和子
	private static void process(List<EntityTreeData> childs){
		for(EntityTreeData child : childs){
			// A null or empty child list marks a leaf, which is only wrapped.
			if(child.getChildren() == null || child.getChildren().size() == 0){
				//最后一级
				child.setInputSig("$"+child.getInputSig()+"@");
				continue;
			}else{
				//先设子字段备用
				for(EntityTreeData ent : child.getChildren()){
					// Children get the parent's still-raw signature as a prefix before the parent
					// is wrapped. For example, parent a with child b gives b "a.b", then "$a.b@",
					// and a ends as "$a@"; a grandchild c becomes "$a.b.c@".
					ent.setInputSig(child.getInputSig()+"."+ent.getInputSig());
				}
				process(child.getChildren());
				//处理完子的替换后再修改自己本字段
				child.setInputSig("$"+child.getInputSig()+"@");
			}
		}
	}
}
