/*
 * Answers a request for a batch of system parameter values. The body is read as a JSON list of
 * parameter keys. The action returns a map from each recognised key to its current value, taken
 * from the detail-book utility, the template utility or the environment. Keys it does not
 * recognise are dropped.
 */
package fendetor.web.fip.systempara.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.itf.fip.transtemplate.FipTemplateUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import fendetor.bs.fip.detailbook.DetailBookTransUtil;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;

/**
 * 公用参数服务注册Action 后续如果有新的参数！记得在这里补上
 */
public class SystemParaQueryAction implements ICommonAction {

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();
		List<String> keyList = JsonFactory.create().fromJson(json, List.class);
		// A key listed twice is looked up again and writes over its own entry. When no list is
		// parsed, the map goes back empty.
		Map<String, Object> resultMap = new HashMap<String, Object>();
		if (keyList != null) {
			for (String key : keyList) {
				switch (key) {
				case "FIP006":
					// Starts as FALSE so that when the lookup throws a BusinessException, the
					// error is logged and the key still gets a value.
					UFBoolean flag = UFBoolean.FALSE;
					try {
						flag = DetailBookTransUtil.isEnableDLParam();
					} catch (BusinessException e) {
						Logger.error(e.getMessage(), e);
					}
					resultMap.put(key, flag);
					break;
				// 预置模板是否允许修改参数
				case "FIP008":
					resultMap.put(key, FipTemplateUtil.isEnableModifyPresetTemplateParam());
					break;
				case "EnvIsMerged":
					resultMap.put(key,NCCEnv.isMerged());
					break;
				default:
					break;
				}

			}
		}
		return resultMap;
	}

}
