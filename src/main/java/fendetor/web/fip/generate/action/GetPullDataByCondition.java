/*
 * Pulls source bills into a target organization for a pair of bill types and reports the outcome.
 * doAction validates the request fields, resolves both bill-type ids to their codes, builds an
 * operating-log VO and converts it to a relation VO for drawSrcBill. It then queries the operating
 * logs for the same types, organization and factor. Those logs are enriched, converted to a grid
 * and returned with the drawSrcBill counts. The result map is returned in every path; errors only
 * leave it partly filled.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.fip.generate.IGenerateService;
import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.service.FipBasicRelationVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.core.exception.BusinessException;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class GetPullDataByCondition implements ICommonAction{
	
	/**
	 * Request JSON keys. dataQuery is a nested condition object, and the others are plain string
	 * identifiers.
	 */
	private static final String QUERYDATA = "dataQuery";
	private static final String SRCBILLTYPE = "srcbilltype";
	private static final String DESBILLTYPE = "desbilltype";
	private static final String GROUP = "pk_group";
	private static final String DES_ORG = "des_org";
	private static final String DES_FACTOR1 = "des_factor1";
	
	@Override
	public Object doAction(IRequest request) {

        String requestBody = request.read();
		IJson json = JsonFactory.create();
		
		// The map returned on every path, so callers get an empty map rather than null on bad
		// input or failure.
		Map<String, Object> mapresult = new HashMap<>();
		try {
	        @SuppressWarnings("unchecked")
	        Map<String,Object> map = (Map<String, Object>) json.fromJson(requestBody, Map.class);
	        if(map == null || map.size() <= 0){
	            return mapresult;
	        }
	        
//	         查询条件
	        Object dataQuery = map.get(QUERYDATA);
	        // The condition object is serialized back to a JSON string because drawSrcBill takes
	        // the condition as text.
	        String queryCondition = json.toJson(dataQuery);
	        String srcbilltype =(String) map.get(SRCBILLTYPE);
	        String desbilltype = (String) map.get(DESBILLTYPE);
	        String pk_group = (String) map.get(GROUP);
	        String des_org = (String) map.get(DES_ORG);
	        String des_factor1 = (String) map.get(DES_FACTOR1);
	        
	        // 参数不全时直接返回；目标组织不能为多个
			if(dataQuery == null||!StringUtils.isNotEmpty(dataQuery.toString())||!StringUtils.isNotEmpty(srcbilltype)
					||!StringUtils.isNotEmpty(desbilltype)||!StringUtils.isNotEmpty(pk_group)
					||!StringUtils.isNotEmpty(des_org)
					||!StringUtils.isNotEmpty(des_factor1)||requestBody==null) {

	            // Any missing or empty field ends the request with an empty map and draws nothing.
	            return mapresult;
			} else {
				 // A comma in des_org means several target organizations were sent; this raises a
				 // business exception, which the catch below turns into an empty result.
				 if(des_org.contains(",")) {
					 throw new BusinessException(NCLangRes4VoTransl.getNCLangRes()
								.getStrByID("10170410", "1101704100052"));
				 }
	         }
//			单据类型档案编码
	        List<BilltypeVO> billtypes = ServiceLocator.find(IBillTypeService.class)
	                .queryByPks(new String[]{srcbilltype,desbilltype});
	        // Replaces each bill-type primary key with its bill-type code when the lookup finds
	        // it. An id with no match stays unchanged and is used as-is below.
	        if(billtypes!=null && billtypes.size() > 0){
	        	for(BilltypeVO billtypeVO:billtypes){
	        		if(srcbilltype.equals(billtypeVO.getPk_billtypeid())){
	        			 srcbilltype = billtypeVO.getPk_billtypecode();
	        		}
	        		if(desbilltype.equals(billtypeVO.getPk_billtypeid())){
	        			 desbilltype = billtypeVO.getPk_billtypecode();
	        		}
	        	}
	        }
//	        Operatinglog日志
			OperatingLogVO vo = new OperatingLogVO();
			vo.setSrc_billtype(srcbilltype);
			vo.setDes_billtype(desbilltype);
			vo.setSrc_group(pk_group);
			vo.setDes_org(des_org);
			// Source and target group are both taken from the single pk_group, so the pull never
			// crosses groups.
			vo.setDes_group(pk_group);
			vo.setDes_factor1(des_factor1);

			FipBasicRelationVO relationvo = FipBasicRelationVO.convertFromOperatingVO(vo);
			IGenerateService service = ServiceLocator.find(IGenerateService.class);
			// drawSrcBill returns the counts that the front end reads from the integerarr entry.
			Integer[] result = service.drawSrcBill(relationvo,queryCondition);

	        // 返回前台处理，返回的是Integer[] 数组
	        if(!result.getClass().isArray()){
	        	return mapresult;
	        } else {
	        	
	        	mapresult.put("integerarr", result);
	        	
	        	// Single quotes in every value are doubled by escapeSql before concatenation; for
	        	// example, a factor a'b becomes 'a''b' in the condition.
	        	String queryStr = "src_billtype in ('"+escapeSql(srcbilltype)+"') "+ " and des_org='"+escapeSql(des_org) +"' and des_factor1='"+escapeSql(des_factor1)+"' and des_billtype='"+escapeSql(desbilltype)+"' and operateflag=4";
	    		IOperatingLog operatingLogdoc = ServiceLocator.find(IOperatingLog.class);
	    		
	    		OperatingLogVO[] resultVOS = operatingLogdoc.queryByWhere(queryStr);
	    		// A null log result is reported by flag = 1 alongside the counts, with no grid.
	    		if(resultVOS == null) {
	    			int flag = 1;
		        	mapresult.put("flag", flag);
		        	return mapresult;
	    		} else {
	    			// The logs are enriched through the business-type service before they are
	    			// turned into rows.
	    			resultVOS = ServiceLocator.find(IBusiTypeService.class).queryByVOs(resultVOS);
	    			
	    			GridConvertProcessor processor = new GridConvertProcessor();
	    			// Rows are laid out by the fixed grid template code, the same one
	    			// LinkSrcByDesAction uses.
	    			Grid data = processor.convert("10170410_1017041001", resultVOS);
	    			Translator translator = new Translator();
	    			translator.translate(data);
	    			
	    		
	    			mapresult.put("resultVOS", data);
	    			return mapresult;
	    		}
	    	}
		 	

		} catch (Exception e) {		    
			 // After wrapException, whatever was already put into mapresult is still returned.
			 ExceptionUtils.wrapException(e);
			 return mapresult;
		}
		
	}

	// 转义单引号，防止拼接到SQL条件中的值破坏语句
	private static String escapeSql(String value) {
		// Null passes through unchanged; any other value has each single quote doubled, so O'Neil
		// becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

}
