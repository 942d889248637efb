/*
 * Imports doc-view rows from an uploaded Excel file. excute merges the decrypted system parameters
 * with the form's JSON parameters, checks the required keys, clears the batch for the bill type
 * and sys_ts, and passes the first uploaded file to processExcelData. That method calls
 * processExcelFile, adds the parsed DocViewVOs to the caller's list and turns the response
 * messages into log entries. excute then returns two grids: the log grid and the doc-view grid
 * with the source org filled in.
 */
package fendetor.web.fip.docview.action;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.newinstall.util.StringUtil;
import nc.vo.fip.docview.DocViewVO;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.bs.excel.ResponseMessage;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.io.WebFile;
import fendetor.framework.core.json.IJson;
import fendetor.framework.core.model.entity.VOStatus;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.pattern.GridConvertor;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.pubitf.fip.docview.excel.IFIPExcelImporterProcess;
import fendetor.web.platform.aes.util.AesAndGzipUtil;
import fendetor.web.platform.pub.action.AbstractFormDecodeAction;
import fendetor.web.trade.action.ExcelImportLogVO;

/**
 *
 *	Excel模板导入
 * 
 */
public class ExcelImportAction extends AbstractFormDecodeAction {
	@Override
	public Object excute(String param, IRequest request) {
		IJson json = JsonFactory.create();
		Map systemMap= new HashMap<>();
		// Only the first element of the sysParamJson parameter is decoded by AesAndGzipUtil and
		// parsed as JSON; without that parameter systemMap stays empty.
		if(null!=request.readParameters()&&null!=request.readParameters().get("sysParamJson")){
			String systemParamStr = AesAndGzipUtil.aesAndGzip(
					request.readParameters().get("sysParamJson")[0]);
			systemMap = json.fromJson(systemParamStr, Map.class);
		}

		// 非系统参数
		Map jsonmap = json.fromJson(param, Map.class);
		
		Map<String, String[]> requestparam = new HashMap<String, String[]>();
		
		// Form values are added after system values, so a key present in both takes the form's
		// value.
		requestparam.putAll(getParamMap(systemMap));
		requestparam.putAll(getParamMap(jsonmap));
		
		
		// 校验导入参数
		// 类型
		if(requestparam.get("billType") == null || requestparam.get("billType").length <= 0 || StringUtil.isEmpty(requestparam.get("billType")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0006")));
		}
		//节点
		if(requestparam.get("moduleName") == null || requestparam.get("moduleName").length <= 0 || StringUtil.isEmpty(requestparam.get("moduleName")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0005")));
		}
		//系统参数
		if(requestparam.get("sys_ts") == null || requestparam.get("sys_ts").length <= 0 || StringUtil.isEmpty(requestparam.get("sys_ts")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0008")));
		}
		//组织
		if(requestparam.get("pk_org") == null || requestparam.get("pk_org").length <= 0 || StringUtil.isEmpty(requestparam.get("pk_org")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0009")));
		}
		//生产者
		if(requestparam.get("beanIDs") == null || requestparam.get("beanIDs").length <= 0 || StringUtil.isEmpty(requestparam.get("beanIDs")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0010")));
		}
		//字段
		if(requestparam.get("fields") == null || requestparam.get("fields").length <= 0 || StringUtil.isEmpty(requestparam.get("fields")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0011")));
		}
		//源组织
		if(requestparam.get("srcOrgValue") == null || requestparam.get("srcOrgValue").length <= 0 || StringUtil.isEmpty(requestparam.get("srcOrgValue")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0606")));
		}
		//源组织显示值
		if(requestparam.get("srcOrgDisplay") == null || requestparam.get("srcOrgDisplay").length <= 0 || StringUtil.isEmpty(requestparam.get("srcOrgDisplay")[0])) {
			ExceptionUtils.wrapException(new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0606")));
		}
		
		//导入的文件
		WebFile[] webfiles = request.readFiles();
		
		List<ExcelImportLogVO> excelimportloglist = new ArrayList<ExcelImportLogVO>();
		List<DocViewVO> docviews = new ArrayList<DocViewVO>();
		
		// sys_ts is the batch identifier used both to clear the batch and to end it.
		String importsign = requestparam.get("sys_ts")[0];//导入批次唯一标识
		
		try {
			//首先清除集合
			 ServiceLocator.find(IFIPExcelImporterProcess.class).clearExcelImporterProduce(requestparam.get("billType")[0], importsign);//时间戳
			 //开始处理
			 excelimportloglist = processExcelData(requestparam, webfiles[0], docviews);
		} catch (Exception e) {
			Logger.error("import docview error", e);

			// 结束批次
			ServiceLocator.find(IFIPExcelImporterProcess.class).endExcelImporterProduce(requestparam.get("billType")[0],  requestparam.get("sys_ts")[0]);

			Exception ex = new RuntimeException(e);
			Throwable cause = ExceptionUtils.unmarsh(ex);
			
			// 添加异常记录
			ExcelImportLogVO excelimportlog = new ExcelImportLogVO();
			excelimportlog.setLinelog(cause.getMessage());
			excelimportloglist.add(excelimportlog);
			
			ExceptionUtils.wrapBusinessException(cause.getMessage());
		}
		GridConvertor convertor = new GridConvertor();
		 // The log is cut to at most 19 entries: with 20 or more the sublist ends at index 19,
		 // otherwise all are kept. For example, 25 entries give 19 and 7 give 7.
		 List<ExcelImportLogVO> newexcelimportlogs = excelimportloglist.subList(0,excelimportloglist.size() >= 20 ? 19 :excelimportloglist.size() );
		 Grid grid_log = newexcelimportlogs.size() > 0 ? 
				            convertor.toGrid("importLogs", newexcelimportlogs.toArray(new ExcelImportLogVO[0])) : null;
		 Grid grid_vos = docviews.size() > 0 ? 
				            convertor.toGrid("fip_docview_b", docviews.toArray(new DocViewVO[0])) : null;

		if(grid_vos != null && grid_vos.getModel().getRows() != null && grid_vos.getModel().getRows().length > 0) {
			// Each imported row is marked New, and its pk_org cell is overwritten with the source
			// org's value and display text. The target doc value and the nine factor value columns
			// get their display text through displayDocvalue.
			for (Row row : grid_vos.getModel().getRows()) {
				row.setStatus(VOStatus.New);
				Cell cell_docvalue = row.getValues().get("pk_org");
				cell_docvalue.setValue(requestparam.get("srcOrgValue")[0]);
				cell_docvalue.setDisplay(requestparam.get("srcOrgDisplay")[0]);
				
				DocViewGridConvertUtil.displayDocvalue(row, "desdocvalue");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue1");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue2");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue3");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue4");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue5");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue6");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue7");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue8");
				DocViewGridConvertUtil.displayDocvalue(row, "factorvalue9");
			}
		}
		// The result always holds two grids, log first and doc views second, and an empty Grid is
		// used for either one when it has no rows.
		ArrayList<Grid> grids = new ArrayList<Grid>();
		grids.add(null == grid_log ? new Grid() : grid_log);
		grids.add(null == grid_vos ? new Grid() : grid_vos);
		return grids ;
	}
	/**
	 * Converts a parsed JSON map into one-element String arrays. A List value is joined with a
	 * comma after every item, so [a, b] gives "a,b,". Any other value is cast to String, so a
	 * non-string scalar throws ClassCastException. A null map gives an empty map.
	 */
	private Map<String, String[]> getParamMap(Map paramMap){
		Map<String, String[]> requestparam = new HashMap<String, String[]>();
		if(paramMap!=null){
			for (Object o : paramMap.keySet()) {
				Object value = paramMap.get(o);
				if (value instanceof List) {
					List valueList = (List) value;
					StringBuilder valueStr = new StringBuilder();
					for (Object item : valueList) {
						valueStr.append(item).append(",");
					}
					requestparam.put((String) o, new String[] {valueStr.toString() });
				}else{
					requestparam.put((String) o, new String[] {(String) value });
				}
			}
		}
		return requestparam;
	}
	/**
	 * Excel数据导入处理
	 * @return 导入日志集合
	 */
    private List<ExcelImportLogVO> processExcelData(Map<String, String[]> requestparam,
    		WebFile webfile,List<DocViewVO> docviews) throws IOException, BusinessException {
		
    	// The stream is closed in the finally block whether or not processExcelFile succeeds.
    	String webfilename = webfile.getFileName();
		InputStream inputstream = webfile.getInputStream();
		Object[] result;
		try {
			result = ServiceLocator.find(IFIPExcelImporterProcess.class).processExcelFile(requestparam, webfilename, inputstream);
		} finally {
			if(inputstream != null) {
				inputstream.close();
			}
		}
	
		// result[0] is cast to the response messages and result[1] to the parsed DocViewVOs; a
		// null message list would fail at the size check below.
		List<ResponseMessage> responseMessagelist = (List<ResponseMessage>)result[0];
		List<DocViewVO> responseDocViewVOs = (List<DocViewVO>) result[1];
		if(responseDocViewVOs != null){
			docviews.addAll(responseDocViewVOs);
		}
		// 记录导入结果
		List<ExcelImportLogVO> excelimportloglist = new ArrayList<ExcelImportLogVO>();
		
		// An empty message list gives a single "no data" log entry. Otherwise each message becomes
		// one log line that starts with CRLF, holds the localized format filled with the message
		// content, then ":" and the result description.
		if(responseMessagelist.size() <= 0) {
			// 没有导入数据
			ExcelImportLogVO excelimportlog = new ExcelImportLogVO();
			excelimportlog.setLinelog(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0012"));
			excelimportloglist.add(excelimportlog);
		}
		
		// 保存校验结果
		for (ResponseMessage responsemessage : responseMessagelist) {
			ExcelImportLogVO excelimportlog = new ExcelImportLogVO();
			
			String msg = "\r\n"+String.format(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0102"), responsemessage.getContent())
					+ ":"+responsemessage.getResultDescription();
			excelimportlog.setLinelog(msg);
			excelimportloglist.add(excelimportlog);
		}
		
		
		return excelimportloglist;
	}

	
}
