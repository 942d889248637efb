/*
 * Answers a request carrying a JSON array of operating-log records by loading the logs whose
 * primary keys it lists and returning them as one page of a grid. doAction collects the keys and
 * queries a page through IOperatingLog with an IN condition built by SqlTools. It then clears the
 * summary-rule description on rows that should not show it, enriches the logs through
 * IBusiTypeService and converts them to a Grid. improveGrid fills display text for the source
 * defdoc, source bill type and destination account-book cells, and getDataBaseType supplies the
 * database type the paging query takes. The response map holds the grid and an isMerged flag, and
 * stays empty when the request holds no logs or the page comes back empty.
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.bs.logging.Logger;
import nc.itf.fip.opreatinglog.IBusiTypeService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.jdbc.framework.ConnectionFactory;
import nc.jdbc.framework.crossdb.CrossDBConnection;
import nc.vo.bd.pub.BDCacheQueryUtil;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.fip.pub.FipBaseDataProxy;
import nc.vo.fip.pub.SqlTools;
import nc.vo.ml.MultiLangContext;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.org.AccbookVO;
import nc.vo.pub.BusinessException;
import nc.vo.pub.billtype.BilltypeVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.baseapp.querytree.dataformat.PageInfo;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.json.JsonFactory;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.grid.Grid;
import fendetor.framework.web.ui.pattern.grid.GridOperator;

import org.apache.commons.lang3.ArrayUtils;

public class QueryPageListByPksAction implements ICommonAction {

    @Override
    public Object doAction(IRequest request) {
        // 读取jsonstr
        String str = request.read();
        // 解析json对象
        IJson json = JsonFactory.create();
        // resMap is the only return value; paths that skip the grid, such as no input or an empty
        // page, return it empty.
        Map<String, Object> resMap = new HashMap<String, Object>();
        try {
            // A null or empty array skips all queries, and an empty map is returned.
            OperatingLogVO[] olvos = json.fromJson(str, OperatingLogVO[].class);
            OperatingLogVO[] vos;
            if (olvos != null && olvos.length > 0) {
                Map<String, String> map = new HashMap<String, String>();
                // list keeps the keys in request order, and duplicates stay in it as sent.
                List<String> list = new ArrayList<String>();
                for (OperatingLogVO vo : olvos) {
                    map.put(vo.getPk_operatinglog(), vo.getGroupid());
                    list.add(vo.getPk_operatinglog());
                }
                vos = ServiceLocator.find(IOperatingLog.class).queryByPKs(list.toArray(new String[0]));
                PageInfo page = new PageInfo();
                // The IN condition on pk_operatinglog limits the page to the requested keys. page
                // is passed in fresh and later read for its size, index, total and total pages.
                Map<String, Object> pagemap = ServiceLocator.find(IOperatingLog.class).queryPaginationDataByWhere(
                        SqlTools.getInStr("pk_operatinglog", list.toArray(new String[0]), true), page, false,
                        getDataBaseType());
                String[] allPks = null;
                if (pagemap != null) {
                    // When a paging result exists, its pageVos replace the logs loaded by
                    // queryByPKs, so only the current page reaches the grid.
                    vos = (OperatingLogVO[]) pagemap.get("pageVos");
                    if (vos != null && vos.length > 0) {
                        // 目标凭证汇总规则序号
                        for (OperatingLogVO vo : vos) {
                            // A summary-rule description survives only when the destination bill
                            // type is "C0" and the description contains a hyphen. For example,
                            // "A-B" on a C0 row is kept, while "AB" on a C0 row, or any
                            // description on another bill type, is set to null.
                            if (StringUtils.isNotBlank(vo.getDes_billtype()) && "C0".equals(vo.getDes_billtype())) {
                                if (StringUtils.isNotBlank(vo.getSumruledesc())
                                        && !vo.getSumruledesc().contains("-")) {
                                    vo.setSumruledesc(null);
                                }
                            } else {
                                vo.setSumruledesc(null);
                            }
                        }
                    }
                    // allPks comes from the same paging result and is later set on the grid model
                    // as its key list.
                    allPks = (String[]) pagemap.get("allPks");
                }
                // 组织表头
                GridOperator operator = new GridOperator("10170410_1017041001");
                // A null or empty page adds nothing to the response.
                if (ArrayUtils.isNotEmpty(vos)) {
                    vos = ServiceLocator.find(IBusiTypeService.class).queryByVOs(vos);
                    Grid grid = operator.toGrid(vos);
                    grid.getModel().setAllpks(allPks);
                    // 转换为一型平台页面信息
                    fendetor.framework.web.ui.model.PageInfo pageInfo = new fendetor.framework.web.ui.model.PageInfo();
                    // The page size and index are strings here; a non-numeric value makes parseInt
                    // throw NumberFormatException, which reaches the catch block.
                    pageInfo.setPageSize(Integer.parseInt(page.getPageSize()));
                    pageInfo.setPageIndex(Integer.parseInt(page.getPageIndex()));
                    pageInfo.setTotal(page.getTotal());
                    pageInfo.setTotalPage(page.getTotalPage());
                    grid.getModel().setPageinfo(pageInfo);
                    this.improveGrid(grid);
                    resMap.put("grid", grid);

                    if (!NCCEnv.isMerged()) {
                        resMap.put("isMerged", false);
                    } else {
                        resMap.put("isMerged", true);
                    }
                }

            }

        } catch (Exception e) {
            // Any exception from parsing, querying or conversion goes to
            // ExceptionUtils.wrapException. If that returns, the map built so far is returned.
            ExceptionUtils.wrapException(e);
        }
        return resMap;
    }

    /**
     * 补全表格中单据类型、账簿等字段的显示值
     * @param grid
     * @throws BusinessException
     */
    private void improveGrid(Grid grid) throws BusinessException {
        // Language index 1 reads the plain name fields, and any other index reads the attribute
        // with the index appended. For example, index 2 reads billtypename2 and name2.
        int currLangIndex = MultiLangContext.getInstance().getCurrentLangSeq();
        if (grid != null && grid.getModel() != null) {
            String pk_group = SessionContext.getInstance().getClientInfo().getPk_group();
            // mapAccBook caches account-book names by key for this call, so rows sharing a book
            // trigger one lookup while the cached name is non-empty.
            Map<String, String> mapAccBook = new HashMap<String, String>();
            for (Row row : grid.getModel().getRows()) {
                Cell cell = row.getCell("src_defdoc1");
                // A blank src_defdoc1 display falls back to the cell's raw value, cast to String.
                if (cell != null && StringUtils.isBlank(cell.getDisplay())) {
                    cell.setDisplay((String) cell.getValue());
                }
                Cell billTypeCell = row.getCell("src_billtype");
                if (billTypeCell != null && StringUtils.isBlank(billTypeCell.getDisplay()) && billTypeCell.getValue() != null) {
                    String billTypeCode = (String) billTypeCell.getValue();
                    // 有空格的话就说明是空的情况
                    // 有空格
                    if (!(StringUtils.isNotEmpty(billTypeCode) && billTypeCode.trim().contains(" "))) {
                        BilltypeVO billtypeVO = FipBaseDataProxy.getBilltype(pk_group, billTypeCode.trim());
                        if (billtypeVO != null && StringUtils.isNotBlank(billtypeVO.getBilltypename())) {
                            if (currLangIndex == 1) {
                                // The display joins the untrimmed code and the name with no
                                // separator. For example, code "X" and name "Y" give "XY".
                                billTypeCell.setDisplay(billTypeCode + billtypeVO.getBilltypename());
                            } else {
                                billTypeCell.setDisplay(billTypeCode
                                        + (String) billtypeVO.getAttributeValue("billtypename" + currLangIndex));
                            }
                        }
                    }
                }
                if (row.getCell("des_factor1") != null) {
                    Cell desFactor1 = row.getCell("des_factor1");
                    String value = (String) desFactor1.getValue();
                    if (StringUtils.isNotEmpty(value)) {
                        String display = mapAccBook.get(value);
                        if (StringUtils.isEmpty(display)) {
                            // On a cache miss the book is queried by pk_accbook. Only the first
                            // returned record is used, and its name is cached under the key.
                            Object[] accBookVOS = BDCacheQueryUtil.queryVOsByIDs(AccbookVO.class, "pk_accbook",
                                    new String[] { value }, null);
                            if (accBookVOS != null) {
                                AccbookVO accbookVO = (AccbookVO) accBookVOS[0];
                                if (accbookVO != null) {
                                    if (currLangIndex == 1) {
                                        display = accbookVO.getName();
                                    } else {
                                        display = (String) accbookVO.getAttributeValue("name" + currLangIndex);
                                    }
                                    mapAccBook.put(value, display);

                                }
                            }

                        }
                        // When no book was found, display stays null and the cell's display is set
                        // to null.
                        desFactor1.setDisplay(display);

                    }
                }

            }

        }
    }

    /****************
     * 取得数据库类型
     * 
     * @throws BusinessException
     ****************/
    private static int getDataBaseType() throws BusinessException {
        // -1 is returned when the connection is not a CrossDBConnection.
        int databaseType = -1;
        Connection con = null;
        try {
            con = ConnectionFactory.getConnection();
            if (con instanceof CrossDBConnection) {
                databaseType = ((CrossDBConnection) con).getDatabaseType();
            }
        } catch (SQLException e) {
            Logger.error("", e);
            // A failure to get the connection is logged and rethrown as a BusinessException with a
            // localized message.
            throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0", "01017prv-0020"));
        } finally {
            // Closing in finally releases the connection whether or not the type was read; a
            // failure to close is only logged.
            try {
                if (con != null && !con.isClosed())
                    con.close();
            } catch (SQLException e) {
                Logger.error(e.getMessage());
            }
        }
        return databaseType;

    }

}
