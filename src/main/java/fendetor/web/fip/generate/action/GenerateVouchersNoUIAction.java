/*
 * Converts grid rows from the request into OperatingLogVO objects and generates vouchers from them
 * through IGenerateService, under a fixed app code set on the session. Outside a merged
 * environment it first checks whether those rows are already in processing. Rows with no groupid
 * get their 1-based position as a groupid. The whole batch is rejected if any group spans more
 * than one des_org. The first row's src_defdoc1 is used as the summary rule for all rows.
 * Exceptions go to ExceptionUtils.wrapException, and the method returns null.
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import nc.itf.fip.generate.IGenerateService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.base.exception.BusinessException;
import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.ArrayUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

public class GenerateVouchersNoUIAction implements ICommonAction {

	private final static String APPCODE = "10170410";

	@Override
	public Object doAction(IRequest request) {
		GridOperator operator = new GridOperator();
		try {
			SessionContext.getInstance().setAppcode(APPCODE);
			OperatingLogVO[] vos = (OperatingLogVO[]) operator.toVos(request);
			if (ArrayUtils.isNotEmpty(vos)) {
				if (!NCCEnv.isMerged()) {
					IOperatingLog operatingLog = ServiceLocator.find(IOperatingLog.class);
					List<String> pks = Arrays.asList(vos).stream().map(k -> k.getPk_operatinglog()).collect(Collectors.toList());
					operatingLog.checkInProcessingData(pks.toArray(new String[0]));
				}
				// The summary rule comes from the first row only and is applied to the whole
				// batch.
				String pk_sumrule = vos[0].getSrc_defdoc1();
				for (int i = 0; i < vos.length; i++) {
					if (StringUtils.isEmpty(vos[i].getGroupid())) {
						// For example, the third row with an empty groupid gets "3", so it forms
						// its own group unless another row already carries "3".
						vos[i].setGroupid(i + 1 + "");
					}
				}
				/**
				 * 汇总出的一张凭证对应多个财务核算账簿时单据做为失败报错 回滚
				 */
				List<String> checkGroupDesorg = checkGroupDesorg(vos);
				if (CollectionUtils.isNotEmpty(checkGroupDesorg)) {
					throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("10170410","1101704100017"));
				}
				IGenerateService ip = ServiceLocator.find(IGenerateService.class);
				ip.generate(vos, pk_sumrule);
			}
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}

		return null;
	}

	/**
	 * 汇总出的一张凭证对应多个财务核算账簿时单据做为失败报错 回滚
	 */
	public List<String> checkGroupDesorg(OperatingLogVO[] list) {
		// Collects the distinct des_org values for each groupid. An empty or null array gives an
		// empty result.
		HashMap<String, Set<String>> map = new HashMap<>();
		if (ArrayUtils.isNotEmpty(list)) {
			for (OperatingLogVO operatingLogVO : list) {
				String groupid = operatingLogVO.getGroupid();
				Set<String> set = map.computeIfAbsent(groupid, k -> new HashSet<>());
				set.add(operatingLogVO.getDes_org());
			}
		}
		List<String> glist = new ArrayList<>();
		Set<Map.Entry<String, Set<String>>> entrySet = map.entrySet();
		for (Map.Entry<String, Set<String>> entry : entrySet) {
			// For example, group "2" with orgs X and Y is reported, while a group whose rows all
			// share one org is not.
			if (entry.getValue().size() > 1) {
				glist.add(entry.getKey());
			}
		}
		return glist;
	}
}
