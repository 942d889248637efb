/*
 * Reads a JSON request body and requires non-empty "billType" and "importSign" entries. It then
 * asks the IFIPExcelImporterProcess service for the Excel import/export process registered for
 * that pair. The process string is returned, or "0" when the service finds none.
 */
package fendetor.web.fip.docview.action;

import java.util.Map;

import nc.newinstall.util.StringUtil;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.pubitf.fip.docview.excel.IFIPExcelImporterProcess;

/**
 * 获取导入导出是否有二开类的action
 */
public class ExcelImporterProduction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    String billtypejson = request.read();
    IJson json = JsonFactory.create();
    Map jsonmap = json.fromJson(billtypejson, Map.class);
    // A missing key and a value whose string form is empty are both rejected, before any service
    // lookup.
    if (jsonmap.get("billType") == null || StringUtil.isEmpty(jsonmap.get("billType").toString())) {//为空抛出异常
      ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0006"));
    }
    if (jsonmap.get("importSign") == null || StringUtil.isEmpty(jsonmap.get("importSign").toString())) {//为空抛出异常
      ExceptionUtils.wrapBusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-2-0008"));
    }
    //获取导入导出类
    String process = ServiceLocator.find(IFIPExcelImporterProcess.class).getExcelImporterProduce(
        jsonmap.get("billType").toString(), jsonmap.get("importSign").toString());
    // A null service result becomes the string "0", so the caller always receives a non-null
    // string.
    return process == null ? "0" : process;
  }
}
