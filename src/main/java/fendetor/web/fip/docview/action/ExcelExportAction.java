/*
 * Exports a doc-view Excel template. The request names a module and a bill type, rightdata lists
 * the reference fields to keep for each record, and customRightTree supplies field descriptions.
 * The scheme from IExcelFileService is cloned and its records' fields are pruned and relabelled.
 * The file name comes from the head record, IExcelOutputTemplateService writes the file, and the
 * file is returned as a WebFile stream.
 */
package fendetor.web.fip.docview.action;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.vo.jcom.lang.StringUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.io.WebFile;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.itf.excel.process.IExcelOutputTemplateService;
import fendetor.itf.excel.transvo.ExcelOutputParam;
import fendetor.itf.uap.excel.IExcelFileService;
import fendetor.ui.trade.excelimport.InputItem;
import fendetor.ui.trade.excelimport.InputItemCreator;
import fendetor.vo.excel.scheme.BillDefination;
import fendetor.vo.excel.scheme.Field;
import fendetor.vo.excel.scheme.Record;
import fendetor.web.platform.pub.action.AbstractFormDecodeAction;
import fendetor.web.trade.excel.action.FieldTreeUtil;

public class ExcelExportAction extends AbstractFormDecodeAction {

	@Override
    public Object excute(final String param, final IRequest request) {

        IJson json = JsonFactory.create();
        
        Map jsonmap = json.fromJson(param, Map.class);
        String billTypes = (String) jsonmap.get("billType");
        String rightdatas = (String) jsonmap.get("rightdata");
        String moduleNames = (String) jsonmap.get("moduleName");
        String exportDatas = (String) jsonmap.get("exportDatas");
        String customRightTree = (String) jsonmap.get("customRightTree");
        String selectedValue = (String) jsonmap.get("selectedValue");
        List<String> srcOrg = (List<String>) jsonmap.get("srcOrg");
        String fileType = (String) jsonmap.get("fileType");
        
        // customRightTree holds "key:desc" pairs separated by "|"; it is split here, before the
        // try block, so a null value throws NullPointerException.
        String[] customRightTreeStr = customRightTree.split("\\|");

		// 选择输出的文件类型 ”.csv",".xls",".xlsx"
		String fType;
		// fileType "0" gives .csv, "1" gives .xls, and any other value, null included, gives
		// .xlsx.
		if("0".equals(fileType)) {
			fType = ".csv";
		} else if("1".equals(fileType)) {
			fType = ".xls";
		} else {
			fType = ".xlsx";
		}
		
        BillDefination billDefination = null;
        WebFile webFile = null;
        try {
            // 校验参数
        	if(moduleNames == null || StringUtil.isEmptyWithTrim(moduleNames)) {
        		throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0005"));
        	}
        	
        	if(billTypes == null || StringUtil.isEmptyWithTrim(billTypes)) {
        		throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0006"));
        	}
        	
        	if(rightdatas == null || StringUtil.isEmptyWithTrim(rightdatas)) {
        		throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0007"));
        	}
        	
        	//将父子字段对应关系转换成map
        	Map<String, List<String>> parchilmap =  new HashMap<String, List<String>>();
        	// Entries are separated by ";" and each has the form "parent,[child1,child2". Example:
        	// "recA,[headx,heady" maps recA to [headx, heady]. An entry without ",[" makes
        	// parchil[1] throw, and a repeated parent keeps only its last entry.
        	String[] rightdata = rightdatas.split(";");
        	for (String right : rightdata) {
        		String[] parchil = right.split(",\\[");
        		String parent = parchil[0];
        		String childs = parchil[1];
        		String[] children = childs.split(",");
        		List<String> childlist = new ArrayList<String>();
        		for (String child : children) {
        			childlist.add(child);
				}
        		parchilmap.put(parent, childlist);
				
			}
        	//模型转换
        	BillDefination schemeDefination = ServiceLocator.find(IExcelFileService.class)
        			.getSchemeDefination(moduleNames, billTypes);
        	billDefination = (BillDefination)schemeDefination.clone();
        	
        	// This one-element list holding null is passed to FieldTreeUtil.removeAll for records
        	// in which no field was marked for deletion.
        	List<Field> nullFields = new ArrayList<Field>(1);
    		nullFields.add(null);
            
    		List<Record> records = billDefination.getRecords();
    		List<String> ids = new ArrayList<>();//需要保留的参照字段
    		//遍历父子字段对应关系，过滤字段，只保留默认带出和当前选择的参照字段
        	Set<String> keyset = parchilmap.keySet();
        	String filename = "";
        	for (String parent : keyset) {
        		if(!StringUtil.isEmptyWithTrim(parent)) {
        			// ids is shared across parents, so it is cleared and refilled with this
        			// parent's children only.
        			ids.clear();
        			List<String> childnodes = parchilmap.get(parent);
        			if(childnodes != null && childnodes.size() > 0) {
        				for (String childnode : childnodes) {
        					ids.add(childnode);
        				}
        			}
        			
        			for (Record record : records) {
						// Each record whose area name contains "head" resets filename to its
						// translated display name with all whitespace removed, plus the extension.
						// This runs before the parent match, so the last such record sets the
						// name. If no record qualifies, filename stays empty.
						if(!StringUtil.isEmpty(record.getAreaname())&&record.getAreaname().contains("head")){
							filename = NCLangRes4VoTransl.getNCLangRes().getStrByID("excel_import", record.getDisplayName() == null?"":record.getDisplayName());
							//如果有空格等空字符则去掉
						    Pattern p = Pattern.compile("\\s*|\t|\r|\n");
						    Matcher m = p.matcher(filename);
						    filename = m.replaceAll("");
						    //输出的文件类型
							filename = filename+fType;
						}if(record==null||!parent.equalsIgnoreCase(record.getMeteDataID() == null ? record.getName():record.getMeteDataID())) {
        					continue;
        				}
        				
        				List<Field> allfields = record.getFields();
        				List<Field> delfields = new ArrayList<Field>();
        				for (Field field : allfields) {
        					// Fields with a reference item are always kept. Other fields are kept
        					// only when area name plus match tag is among this parent's children;
        					// for example, area "head" and tag "code" must appear as "headcode".
        					if(field==null||field.getRefItem() != null) {
    							continue;//保留默认带出的字段
    						}else{
								if(ids.contains(record.getAreaname() + field.getMatchTag())) {
									continue;//保留需要显示的字段
								} else {
									delfields.add(field);//删除了多余字段
								}
							}
						}

        				//表头字段配置增加匹配关系
        				if(delfields.size() > 0){
        					allfields = FieldTreeUtil.removeAll(allfields, delfields);
        					
        					for(int i=0;i<allfields.size();i++){
        						 // For each kept field, every customRightTree pair whose key
        						 // equals area name plus match tag sets the field's description,
        						 // and a later match overwrites an earlier one. Descriptions are
        						 // applied only when some field was deleted.
        						 for(int j=0;j<customRightTreeStr.length;j++){
        							 String[] split = customRightTreeStr[j].split(":");
        							if((record.getAreaname()+allfields.get(i).getMatchTag()).equals(split[0])){
        								allfields.get(i).setDesc(split[1]);
        							}
        						 }
        					}
        					record.setFields(allfields);
        				}else{
           					allfields = FieldTreeUtil.removeAll(allfields, nullFields);
        					record.setFields(allfields);
        				}
        			}
        		}
        	}
        	
      	//得到弹出框的配置项
            List<InputItem> inputitems = InputItemCreator.getInputItems(billDefination);
              // pks stays three nulls unless exportDatas is non-blank. It then holds the first ";"
              // segment of exportDatas, the selected template value and the first source org, so
              // an empty srcOrg list throws here.
              String[] pks = new String[3];
              if(exportDatas != null && !StringUtil.isEmptyWithTrim(exportDatas)) {
            	  pks[0] = exportDatas.split(";")[0];//nc节点导出类型
            	  pks[1] =  selectedValue;//查询模板的主键(使用的模板)
            	  pks[2] = srcOrg.get(0);//组织
              }
            
            ExcelOutputParam excelOutputParam = new ExcelOutputParam();
            excelOutputParam.setModuleID(moduleNames);
            excelOutputParam.setBilltype(billTypes);
            excelOutputParam.setFileName(filename);
            excelOutputParam.setPks(pks);
            excelOutputParam.setInputitems(inputitems);
            excelOutputParam.setBillDefination(billDefination);
            excelOutputParam.setExporttByTeml(false);
            File file = ServiceLocator.find(IExcelOutputTemplateService.class).exportExcelTemplate(excelOutputParam);
            file.setExecutable(false);
            file.setReadable(true);
            file.setWritable(true);
           
            List<Record> recordsCustom = billDefination.getRecords();
		    billDefination.setRecords(recordsCustom);
            // The FileInputStream opened here is handed to WebFile and is not closed in this
            // method.
            webFile =
                    new WebFile(file.getName(), file.length(), new FileInputStream(file));
        }
        catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return webFile;
    }


}
