/*
 * Loads category definitions for a source bill type, a destination bill type and an organisation
 * read from a JSON query template. Conditions are read by position, and the source bill type is
 * mapped to a source system. A query VO built from these values is sent to the class definition
 * service. Each returned row's display name is then replaced by the current language's column when
 * that column has a value.
 */
package fendetor.web.fip.formularef.action;

import nc.itf.fip.classdef.IClassDefService;
import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.ml.MultiLangContext;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.QueryTemplateInfo4Web;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.billitem.IQueryBillitemTreeService;

/**
 * 类别设置节点
 * 
 */
public class ClassDefinitionAction implements ICommonAction{

    @Override
    public Object doAction(IRequest request) {

        String str = request.read();

        IJson json = JsonFactory.create();
        QueryTemplateInfo4Web info = json.fromJson(str,
                QueryTemplateInfo4Web.class);

        String src_billtype = info.getOid();
        // Conditions are positional: index 0 is the destination bill type and index 1 the
        // organisation, so at least two must be sent.
        String des_billtype = info.getConditions().get(0).getValue()
                .getFirstvalue();
        String pk_org = info.getConditions().get(1).getValue().getFirstvalue();

        String pk_group = ""; 
        // A third condition, if present, supplies the group; an empty value falls back to the
        // session group.
        if(info.getConditions().size()>=3) {
        	pk_group = info.getConditions().get(2).getValue().getFirstvalue();
        }
		if (StringUtils.isEmpty(pk_group)) {
			pk_group = SessionContext.getInstance().getClientInfo()
					.getPk_group();
		}
		String desFactor1 = null;
		// The fourth condition is optional and stays null when absent.
		if (info.getConditions().size() >= 4) {
			desFactor1 = info.getConditions().get(3).getValue().getFirstvalue();
		}
        String src_system = ServiceLocator.find(
                IQueryBillitemTreeService.class).getBilltypevo(src_billtype);
        // Without a source system the query is skipped and null is returned.
        if (StringUtils.isEmpty(src_system)) {
            return null;
        }
        ClassDefineVO qvo = new ClassDefineVO();
        qvo.setPk_group(pk_group);
        qvo.setPk_org(pk_org);
        qvo.setSrc_system(src_system);
        qvo.setDes_billtype(des_billtype);
		qvo.setDesfactor1(desFactor1);
		ClassDefineVO[] classdefvos = null;
		try {
			int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
			classdefvos = ServiceLocator.find(IClassDefService.class).queryByVO(qvo);
			if(classdefvos != null && classdefvos.length > 0) {
				for(ClassDefineVO vo : classdefvos) {
					// Language index 1 keeps the default display name. For index 2, for example,
					// displayname2 is used, or displayname when displayname2 is null.
					if (1 != currLangIndex) {
						vo.setDisplayname((String)(vo.getAttributeValue("displayname" + currLangIndex) == null ? vo.getAttributeValue("displayname") : vo.getAttributeValue("displayname" + currLangIndex)));
					}
				}
			}
		} catch (BusinessException e) {
			ExceptionUtils.wrapException(e);
		}
		
        // This may be null when the service finds no matches or a business exception was caught.
        return classdefvos;
    }


}
