/*
 * Runs the voucher-attribute save, entity-attribute import and copy-to-group actions in that
 * order. It then checks every VoucherAttrVO row left in the database, each shown as group/bill
 * type/attribute code.
 */
package fendetor.web.fip.voucherattrcfg.action;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import nc.jdbc.framework.BaseDAO;
import nc.vo.fip.voucherattrcfg.VoucherAttrVO;
import nc.vo.pub.BusinessException;

import org.junit.jupiter.api.Test;

import fendetor.web.fip.ActionTestSupport;

class VoucherAttrCfgActionTest extends ActionTestSupport {

  private static List<String> attrs() throws BusinessException {
    // Sorting by group, bill type and code fixes the row order, so the result can be compared with
    // a literal list.
    return List.of(new BaseDAO().retrieveByClause(VoucherAttrVO.class, "1=1 order by pk_group, pk_billtype, attrcode"))
        .stream().map(vo -> vo.getPk_group() + "/" + vo.getPk_billtype() + "/" + vo.getAttrcode()).toList();
  }

  @Test
  void saveImportAndCopyWriteTheAttributes() throws BusinessException {
    call(VoucherAttrCfgSaveAction.class, grid("voucherattrcfg", row("3", "pk_voucherattr", "VA02")));
    call(VoucherAttrImportEntityAttrAction.class, "{\"billtype\":\"F0\"}");
    // Copies the attribute VA01 to group GRP02. The assertion expects this as a third row,
    // GRP02/F0/customer.
    call(VoucherAttrCfgCopyToGroupAction.class, "{\"groupArray\":[\"GRP02\"],\"pkArray\":[\"VA01\"]}");
    assertEquals(List.of("GRP01/F0/customer", "GRP01/F0/project", "GRP02/F0/customer"), attrs());
  }
}
