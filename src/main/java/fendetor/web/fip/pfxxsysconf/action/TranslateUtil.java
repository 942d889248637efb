/*
 * Replaces raw keys on a bill card's head rows with display names. For each kind of key, the rows
 * are scanned once to collect distinct non-empty values as map keys, one batch service call
 * resolves them, and a second scan sets each cell's display to the resolved name. translate runs
 * the group pass on "pk_org" cells first, then the user pass on "creator" and "modifier" cells.
 */
package fendetor.web.fip.pfxxsysconf.action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.itf.org.IGroupQryService;
import nc.pubitf.rbac.IUserPubService;
import nc.vo.fip.pub.FipLangTool;
import nc.vo.fip.pub.FipStringUtils;
import nc.vo.org.GroupVO;
import nc.vo.pub.BusinessException;
import nc.vo.sm.UserVO;

import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.framework.web.ui.model.row.Row;
import fendetor.framework.web.ui.pattern.billcard.BillCard;

/**
 * <p>
 * 翻译工具
 * 
 */
public class TranslateUtil {

  public static void translate(BillCard billcard) throws BusinessException{
    List<Row> rows = billcard.getHead().getModel().getListRows();
    // 翻译集团
    translateGroup(rows);
    // 翻译用户
    translateUser(rows);
  }
  
  private static void translateUser(List<Row> rows) throws BusinessException{
    // 用户
    Map<String, String> userMap = new HashMap<String, String>();
    for (Row row : rows) {
      Cell creator = row.getCell("creator");
      if (notEmptyCellValue(creator)) {
        // A user who is both creator and modifier, or who appears on several rows, is collected
        // once; for example, "u1" in both cells gives one key.
        userMap.put(creator.getValue().toString(), null);
      }
      Cell modifier = row.getCell("modifier");
      if (notEmptyCellValue(modifier)) {
        userMap.put(modifier.getValue().toString(), null);
      }
    }
    if (!userMap.isEmpty()) {
      IUserPubService userQueryService = ServiceLocator.find(IUserPubService.class);
      // A single call fetches all the collected users.
      UserVO[] users = userQueryService.getUsersByPKs(userMap.keySet().toArray(new String[0]));
      if (users != null && users.length > 0) {
        for (UserVO user : users) {
          if (user != null) {
            String userid = user.getCuserid();
            String name = FipLangTool.getCurrLangValue(user, "user_name");
            // The map is keyed by the id on each returned UserVO, so ids the service does not
            // return keep a null value.
            userMap.put(userid, name);
          }
        }
      }
      for (Row row : rows) {
        Cell creator = row.getCell("creator");
        Cell modifier = row.getCell("modifier");
        // The display is set only when a non-empty name was found; otherwise the cell's existing
        // display is left unchanged.
        if (notEmptyCellValue(creator) && !FipStringUtils.isEmpty(userMap.get(creator.getValue().toString()))) {
          creator.setDisplay(userMap.get(creator.getValue().toString()));
        }
        if (notEmptyCellValue(modifier) && !FipStringUtils.isEmpty(userMap.get(modifier.getValue().toString()))) {
          modifier.setDisplay(userMap.get(modifier.getValue().toString()));
        }
      }
    }
  }
  
  private static void translateGroup(List<Row> rows) throws BusinessException{
    // 集团
    Map<String, String> groupMap = new HashMap<String, String>();
    for (Row row : rows) {
      Cell org = row.getCell("pk_org");
      if (notEmptyCellValue(org)) {
        // The pk_org values serve as group primary keys in the lookup below.
        groupMap.put(org.getValue().toString(), null);
      }
    }
    if (!groupMap.isEmpty()) {
      IGroupQryService groupQryService = ServiceLocator.find(IGroupQryService.class);
      GroupVO[] groups = groupQryService.queryGroupVOsByPKS(groupMap.keySet().toArray(new String[0]));
      if (groups != null && groups.length > 0) {
        for (GroupVO group : groups) {
          if (group != null) {
            String pk = group.getPk_group();
            String name = FipLangTool.getCurrLangValue(group, "name");
            groupMap.put(pk, name);
          }
        }
      }
      for (Row row : rows) {
        Cell org = row.getCell("pk_org");
        if (notEmptyCellValue(org) && !FipStringUtils.isEmpty(groupMap.get(org.getValue().toString()))) {
          // As with users, unresolved keys keep their current display.
          org.setDisplay(groupMap.get(org.getValue().toString()));
        }
      }
    }
  }

  /**
   * Returns true only for a present cell whose value is non-null and whose string form is not
   * empty according to FipStringUtils.isEmpty.
   */
  private static boolean notEmptyCellValue(Cell cell) {
    return cell != null && cell.getValue() != null && !FipStringUtils.isEmpty(cell.getValue().toString());
  }
}
