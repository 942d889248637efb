/*
 * Rebuilds a backend TransTemplateVO from the front-end web VO through GridConvertProcessor,
 * converting the head grid into the template and the body grid into its rule items.
 */
package fendetor.web.fip.transtemplate.adapter;

import nc.vo.fip.transtemplate.TransTemplateItemVO;
import nc.vo.fip.transtemplate.TransTemplateVO;

import fendetor.dto.fip.transtemplate.TransTemplateWebVO;
import fendetor.framework.web.processor.template.GridConvertProcessor;

/**
 * <p>
 * <b>转换模板前后台VO适配器</b>
 * </p>
 * 前台模板（表头、规则表体）转为后台转换模板VO。
 */
public class TransTemplateAdapter {

	/**
	 * 前台模板转为后台模板VO，表头第一行为模板，表体各行为规则；没有表头时返回null
	 */
	public static TransTemplateVO trans2TemplateVO(TransTemplateWebVO webVO) {
		if (webVO == null || webVO.getHead() == null || webVO.getHead().getModel().getRows().length == 0) {
			return null;
		}
		GridConvertProcessor processor = new GridConvertProcessor();
		// Only the first converted head row becomes the template; any further head rows are
		// ignored.
		TransTemplateVO template = (TransTemplateVO) processor.fromGrid(webVO.getHead())[0];
		// Without a body grid, no items are set on the template here.
		if (webVO.getBody() != null) {
			template.setItems((TransTemplateItemVO[]) processor.fromGrid(webVO.getBody()));
		}
		return template;
	}
}
