/*
 * Wraps one transformation template and its items in a SpecilAggBill, with the template as head
 * and the items as body, and renders it as a card.
 */
package fendetor.web.fip.transtemplate.tool;

import nc.vo.fip.transtemplate.TransTemplateVO;

import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.billcard.BillCardOperator;
import fendetor.framework.web.ui.pattern.billcard.SpecilAggBill;

/**
 * <p>
 * <b>转换模板显示工具</b>
 * </p>
 * 一个转换模板转为前台卡片：模板为表头，规则为表体。
 */
public class TranstemplateDispTool {

	/**
	 * template must not be null, since its items are read before conversion; pageId is passed to
	 * BillCardOperator unchanged.
	 */
	public static BillCard TranstemplateConvert(String pageId, TransTemplateVO template) {
		SpecilAggBill bill = new SpecilAggBill();
		bill.setHead(template);
		bill.setBodys(template.getItems());
		return new BillCardOperator(pageId).toCard(bill);
	}
}
