/*
 * Answers a paged field-report query with a Grid. getSearchSql first turns the bill-type
 * conditions into a SQL where clause. Without allpks, AccountingPagingService supplies every
 * matching key plus the head VOs for the grid, and page info is set. With allpks, IFipReport
 * returns every FieldReportVO and the requested page is sliced out of them. Either grid then has
 * its load formulas run and is translated; any exception is wrapped with its message.
 */
package fendetor.web.fip.fieldreport.action;

import java.util.List;

import nc.itf.fip.opreatinglog.IBillTypeService;
import nc.itf.fip.report.IFipReport;
import nc.vo.fip.report.FieldReportVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.CircularlyAccessibleValueObject;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.dto.fip.PageQueryDTO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.querytemplate.candidate.Conditions;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.convert.translate.Translator;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.PageInfo;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridFormulaHandler;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.pubitf.fip.formula.AccountingPagingService;
import fendetor.pubitf.fip.formula.AccountingQueryPageInfo;

public class QueryFieldreportAction implements ICommonAction {

  @Override
  public Object doAction(IRequest request) {
    try {
      String read = request.read();
      IJson json = JsonFactory.create();

      Grid result;
      AccountingQueryPageInfo info = json.fromJson(read, AccountingQueryPageInfo.class);
      String wherepart = getSearchSql(info);
      Integer pageSize = info.getPageInfo().getPageSize();
      Integer pageIndex = info.getPageInfo().getPageIndex();
      // No allpks marks a first query, so the paging service receives only the where clause and
      // the page size.
      if (info.getAllpks() == null) {
        AccountingPagingService service = ServiceLocator.find(AccountingPagingService.class);
        PageQueryDTO pageResult = service.queryFieldBillPksByWhere(wherepart, pageSize);
        String[] pks = pageResult == null ? null : pageResult.getAllPKs();
        CircularlyAccessibleValueObject[] currentHeadVOs =
            pageResult == null ? null : pageResult.getCurrentHeadVOs();
        // Any missing or empty part of the paging result returns null rather than an empty grid.
        if (pageResult == null || pks == null || pks.length == 0 || currentHeadVOs == null
            || currentHeadVOs.length == 0) {
          return null;
        }
        GridOperator operator = new GridOperator(info.getPagecode());
        result = operator.toGrid(currentHeadVOs);

        result.getModel().setAllpks(pks);
        PageInfo pageInfo = new PageInfo();
        // The total is the number of matching keys, and pageIndex is echoed back unchanged from
        // the request.
        pageInfo.setTotal(pks.length);
        pageInfo.setPageSize(pageSize);
        pageInfo.setPageIndex(pageIndex);
        pageInfo.setTotalPage(getTotalPage(pageInfo, pks.length));
        result.getModel().setPageinfo(pageInfo);
      }
      else {
        IFipReport service = ServiceLocator.find(IFipReport.class);

        FieldReportVO[] vos = service.queryFieldReport(wherepart);
        if (vos == null) {
          return null;
        }
        // size is the offset of the page's first row, so pageIndex counts from zero. Example: 25
        // rows, pageSize 10, pageIndex 2 gives offset 20 and length min(10, 5) = 5, rows 20 to 24.
        // pageIndex 3 gives offset 30, where Math.max yields 0 and an empty grid.
        int size = pageIndex * pageSize;
        int length = vos.length - size > pageSize ? pageSize : Math.max(vos.length - size, 0);
        FieldReportVO[] newvos = new FieldReportVO[length];
        for (int i = 0; i < length; i++) {
          newvos[i] = vos[size + i];
        }
        GridOperator operator = new GridOperator(info.getPagecode());
        result = operator.toGrid(newvos);

      }
      // 调用公式加载填充值
      GridFormulaHandler handler = new GridFormulaHandler(result);
      handler.handleLoadFormula();
      // 调用翻译器(元数据支持类)进行翻译
      Translator translator = new Translator();
      translator.translate(result);
      return result;
    }
    catch (Exception e) {
      // Catches every exception, runtime ones included, and wraps it with its own message.
      ExceptionUtils.wrapException(e.getMessage(),e);
      return null;
    }
  }

  /**
   * Ceiling division of the row count by the page size.
   */
  private int getTotalPage(PageInfo pageInfo, int len) {
    int size = pageInfo.getPageSize();
    int total;
    // Example: 20 rows at size 10 give 2 pages; 23 rows give 23/10 = 2, plus 1 for the remainder
    // 3, so 3 pages.
    if (len % size == 0) {
      total = len / size;
    }
    else {
      total = len / size + 1;
    }
    return total;
  }

  /**
   * 获取SQL语句
   */
  public String getSearchSql(AccountingQueryPageInfo info) {
    // Only conditions on des_billtype or src_billtype extend the clause; every other condition is
    // ignored.
    List<Conditions> conditions = info.getConditions();
    // 1=1是恒等的，所有的查询条件都将追加到该字符串之后。
    String sqlWhere = "1=1";
    if (conditions != null && conditions.size() > 0) {
      for (Conditions con : conditions) {
        if ("des_billtype".equals(con.getField()) || "src_billtype".equals(con.getField())) {// des_billtype
          // 目标单据类型
          String[] pks = con.getValue().getFirstvalue().split(",");
          if (pks != null && pks.length > 0) {
            String srcCode = "";
            List<BilltypeVO> billtypes = null;
            try {
              // 根据单据类型主键查询
              billtypes = ServiceLocator.find(IBillTypeService.class).queryByPks(pks);
            }
            catch (BusinessException e) {
              ExceptionUtils.wrapException(e.getMessage(),e);
            }
            if (billtypes != null && billtypes.size() > 0) {
              for (int i = 0; i < billtypes.size(); i++) {
                if (i == 0) {
                  srcCode += ("'" + billtypes.get(i).getPk_billtypecode() + "'");
                }
                else {
                  srcCode += (",'" + billtypes.get(i).getPk_billtypecode() + "'");
                }
              }
            }
            else {
              // 未查到单据类型时直接使用传入值，单引号需转义
              for (int i = 0; i < pks.length; i++) {
                if (i == 0) {
                  srcCode += ("'" + pks[i].replace("'", "''") + "'");
                }
                else {
                  srcCode += (",'" + pks[i].replace("'", "''") + "'");
                }
              }
            }
            // Example: des_billtype with codes D1 and D2 appends " and des_billtype in
            // ('D1','D2')"; several matching conditions are ANDed in their list order.
            sqlWhere += (" and " + con.getField() + " in (" + srcCode + ")");
          }
        }
      }
    }
    return sqlWhere;
  }
}
