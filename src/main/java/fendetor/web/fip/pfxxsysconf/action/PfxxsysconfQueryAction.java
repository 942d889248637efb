/*
 * Lists pfxxsysconf records for a grid page. The "showdisable" flag from the request JSON chooses
 * between two OrgPubUtil filter conditions, and IPfxxSysConfQueryService runs the query. The
 * resulting VOs are converted to a grid for the given pagecode, load formulas are applied, and the
 * grid is translated before it is returned.
 */
package fendetor.web.fip.pfxxsysconf.action;

import java.util.Map;

import nc.pubitf.fip.pfxxsysconf.IPfxxSysConfQueryService;
import nc.vo.fip.pfxxsysconf.PfxxSysConfVO;
import nc.vo.org.util.OrgPubUtil;
import nc.vo.pub.BusinessException;
import nc.vo.pub.lang.UFBoolean;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.processor.template.GridConvertProcessor;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridFormulaHandler;

public class PfxxsysconfQueryAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    try {
      String json = request.read();
      Map<String, String> param = JsonFactory.create().fromJson(json, Map.class);
      String pagecode = param.get("pagecode");
      // 得到前台传入的参数 显示禁用的数据 勾选框
      boolean showDisable = UFBoolean.valueOf(param.get("showdisable")).booleanValue();
      String whereSql;
      // 组装SQL的过滤条件 是否包含被禁用的数据
      if (showDisable) {
        whereSql = OrgPubUtil.getShowDisableDataFilterCondition();
      }
      else {
        whereSql = OrgPubUtil.getNotShowDisableDataFilterCondition();
      }
      // 根据SQL条件查询数据库，得到配置VO数组
      IPfxxSysConfQueryService queryService = ServiceLocator.find(IPfxxSysConfQueryService.class);
      PfxxSysConfVO[] vos = queryService.queryPfxxSysConfVOs(whereSql);
      // When no records match, the action returns null rather than an empty grid.
      if (vos == null || vos.length == 0) {
        return null;
      }
      GridConvertProcessor processor = new GridConvertProcessor();
      // pagecode selects the template used to lay out the grid.
      Grid grid = processor.convert(pagecode, vos);
      
      // 执行加载公式
      GridFormulaHandler handler = new GridFormulaHandler(grid);
      // Load formulas run before translation, on the same grid object that is finally returned.
      handler.handleLoadFormula();
      // 翻译操作
      Translator translator = new Translator();
      translator.translate(grid);
      return grid;
    }
    catch (BusinessException e) {
      // If wrapException returns, the action returns null.
      ExceptionUtils.wrapException(e);
      return null;
    }
  }
}
