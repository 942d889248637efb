package fendetor.web.fip.generate.tool;

/**
 * 凭证数据转换：把生成的凭证转换为凭证页面展示的列表或卡片，由目的单据类型注册的实现类完成
 */
public interface IVoucherDataProcessAction {

	/**
	 * 多张凭证转换为页面的列表
	 */
	Object listConvert(String pagecode, Object[] vouchers);

	/**
	 * 单张凭证转换为页面的卡片
	 */
	Object voucherConvert(String pagecode, Object voucher);
}
