/*
 * Walks the parallel lists modulePks and isSrc by index, looks up the reconciliation systems for
 * each comma-separated pk group, and builds one result map per index in input order. Source
 * entries ("Y") get the module service's bill type map plus the joined module IDs. Other entries
 * get an orgtype. Every map gets isSrc and an orgref, and orgref and orgtype are filled only when
 * all systems found share a single value. An absent or empty modulePks list yields an empty result
 * list.
 */
package fendetor.web.fip.reconwb.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.itf.fip.pub.IModuleService;
import nc.vo.fip.reconwb.ReconSystemSingleVO;

import fendetor.commons.collections.CollectionUtils;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.web.fip.reconwb.utils.ReconSystemUtil;

import org.apache.commons.lang3.ArrayUtils;

public class OrgRefQueryByPkAction implements ICommonAction{

	@Override
	public Object doAction(IRequest request) {
		String json = request.read();

		Map<String, Object> paramMap = JsonFactory.create().fromJson(json, Map.class);

		List<String> modulePksList = (List<String>) paramMap.get("modulePks");
		List<String> isSrcList = (List<String>) paramMap.get("isSrc");
		
		try {
			List<Map<String, String>> resultMapList = new ArrayList<>();
			if(CollectionUtils.isNotEmpty(modulePksList)) {
				for (int i = 0; i < modulePksList.size(); i++) {
					final String modulePks = modulePksList.get(i);
					// isSrc is read at the same index, so isSrcList must be at least as long as
					// modulePksList.
					final String isSrc = isSrcList.get(i);
					ReconSystemSingleVO[] systemVOs = ReconSystemUtil.getReconSystemVOs(modulePks.split(","), isSrc);
					// The sets collapse duplicates to detect one shared value: orgrefs A and A
					// give a set of size 1, so "A" is returned, while A and B give null. A null
					// orgref also counts as a distinct element.
					Set<String> orgRefSet = new HashSet<>();
					Set<String> orgTypeSet = new HashSet<>();
					// A list, not a set, so module IDs keep their order and duplicates in the
					// joined string.
					List<String> moduleIds = new ArrayList<>();
					if(ArrayUtils.isNotEmpty(systemVOs)) {
						for (ReconSystemSingleVO systemVO : systemVOs) {
							ReconSystemSingleVO.SingleSystemVO singleSystemVO = systemVO.getReconsystem();
							if(singleSystemVO!=null) {
								orgRefSet.add(singleSystemVO.getOrgref());
								orgTypeSet.add(singleSystemVO.getOrgtype());
								moduleIds.add(singleSystemVO.getModuleid());
							}
						}
					}
					Map<String, String> resultMap = new HashMap<>();
					// A source entry with no module IDs keeps only isSrc and orgref. Source
					// entries never get orgtype.
					if("Y".equals(isSrc)) {
						if(CollectionUtils.isNotEmpty(moduleIds)) {
							IModuleService moduleService = ServiceLocator.find(IModuleService.class);
							// The service's map replaces the local one and then receives
							// "moduleIds", so it must accept further puts.
							resultMap = moduleService.getBillTypeByModuleIds(moduleIds.toArray(new String[0]));
							resultMap.put("moduleIds", String.join(",", moduleIds));
						}
					}else {
						resultMap.put("orgtype", orgTypeSet.size() == 1 ? orgTypeSet.toArray(new String[0])[0] : null);
					}
					resultMap.put("isSrc", isSrc);
					resultMap.put("orgref",  orgRefSet.size() == 1 ? orgRefSet.toArray(new String[0])[0] : null);
					resultMapList.add(resultMap);
				}
			}
			return resultMapList;
		} catch (Exception e) {
			ExceptionUtils.wrapException(e);
		}
		return null;
	}

}
