/*
 * Builds two field trees for the Excel scheme of a module and bill type: fields that allow null go
 * under "leftdata" and required fields under "rightdata". doAction fetches the scheme from
 * IExcelFileService and clones it. It then calls generateField on the first record, which recurses
 * into referenced child records. doAction and generateField share the instance fields leftFields,
 * rightFields and billDefination, which doAction resets on each call before generateField fills
 * them.
 */
package fendetor.web.fip.docview.action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nc.vo.jcom.lang.StringUtil;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pfxx.pub.SwapException;
import nc.vo.pub.BusinessException;

import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.core.json.IJson;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.json.JsonFactory;
import fendetor.itf.uap.excel.IExcelFileService;
import fendetor.vo.excel.scheme.BillDefination;
import fendetor.vo.excel.scheme.Field;
import fendetor.vo.excel.scheme.Record;
import fendetor.web.trade.action.ExportInfo;
import fendetor.web.trade.excel.action.FieldTreeUtil;
import fendetor.web.trade.excel.action.FieldTreeWapper;
import fendetor.web.uapbd.commons.tree.ITreeNode;

public class SchemeCustomQueryAction implements ICommonAction {
  private List<Field> leftFields = null;

  private List<Field> rightFields = null;

  /**
   * Cloned scheme; generateField looks up child records in it by metadata ID.
   */
  private BillDefination billDefination = null;

  @Override
  public Object doAction(IRequest request) {
    // Keys are added only for a side that ends up with fields, so the map can come back empty.
    Map<String, List<ITreeNode>> map = new HashMap<String, List<ITreeNode>>();
    try {
      String parameter = request.read();

      IJson json = JsonFactory.create();

      ExportInfo info = json.fromJson(parameter, ExportInfo.class);

      // Both checks throw a BusinessException, which the catch below passes to wrapException.
      if (StringUtil.isEmptyWithTrim(info.getModuleName())) {
        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0",
            "01017prv-2-0005"));
      }
      if (StringUtil.isEmptyWithTrim(info.getBillType())) {
        throw new BusinessException(NCLangRes4VoTransl.getNCLangRes().getStrByID("1017prv_0",
            "01017prv-2-0006"));
      }
      BillDefination srcbillDefination =
          ServiceLocator.find(IExcelFileService.class).getSchemeDefination(info.getModuleName(),
            info.getBillType());
      billDefination = srcbillDefination == null ? null : (BillDefination) srcbillDefination.clone();
      // A missing scheme gives the caller null rather than an empty map.
      if (billDefination == null) {
        return null;
      }

      this.leftFields = new ArrayList<Field>();
      this.rightFields = new ArrayList<Field>();
      // The first record is the root; other records are reached only through fields that refer to
      // them.
      Record record = billDefination.getRecords().get(0);
      generateField(record);

      // A one-element list holding null, handed to FieldTreeUtil.removeAll together with each
      // field list before its tree is built.
      List<Field> nullFields = new ArrayList<Field>(1);
      nullFields.add(null);
      // A list is empty when the root and every child had no fields on that side, because
      // generateField then removed each group header; the key is then absent.
      if (this.leftFields.size() != 0) {
        this.leftFields =
            FieldTreeUtil.removeAll(this.leftFields, nullFields);
        FieldTreeWapper leftFieldTree =
            new FieldTreeWapper(this.leftFields.toArray(new Field[] {}), false);
        map.put("leftdata", leftFieldTree.getTree());

      }
      if (this.rightFields.size() != 0) {
        this.rightFields =
            FieldTreeUtil.removeAll(this.rightFields, nullFields);
        FieldTreeWapper rightFieldTree =
            new FieldTreeWapper(this.rightFields.toArray(new Field[] {}), true);
        map.put("rightdata", rightFieldTree.getTree());
      }

    }
    catch (BusinessException e) {
      ExceptionUtils.wrapException(e);
    }

    return map;
  }

  /**
   * Adds a group header for the record to both lists, then walks its fields. Plain fields are
   * split into nullable (left) and required (right), while referenced records are recursed into at
   * once. Child headers and fields therefore land after this header but before this record's own
   * plain fields. Example: record A with nullable x and a reference to B, which holds nullable y,
   * gives left = [A header, B header, y, x].
   */
  private void generateField(Record record) {
    Field groupField = new Field();
    groupField.setRefItem(record.getMeteDataID() != null ? record
            .getMeteDataID() : record.getName());
    groupField.setDesc(record.getDisplayName());
    // The header carries a placeholder record whose metadata ID and name are both empty strings.
    Record recordtemp = new Record();
    recordtemp.setMeteDataID("");
    recordtemp.setName("");
    groupField.setRecord(recordtemp);

    this.leftFields.add(groupField);
    this.rightFields.add(groupField);
    List<Field> fields = record.getFields();
    List<Field> leftfieldlist = new ArrayList<Field>();
    List<Field> rightfieldlist = new ArrayList<Field>();

    for (Field field : fields) {
      // A null refItem marks a plain column; any other value marks a reference to another record.
      if (field.getRefItem() == null) {
        if (field.isNullAllowed()) {
          leftfieldlist.add(field);
        }
        else {
          rightfieldlist.add(field);
        }
      }
      else {
        try {
          // The child record is found by getRefFieldItem, not by the getRefItem value tested
          // above.
          Record childrecord =
              this.billDefination.getRecordByMetaDataID(field
                  .getRefFieldItem());
          generateField(childrecord);
        }
        catch (SwapException e) {
          ExceptionUtils.wrapException(e);
        }

      }
    }

    // A header stays on a side only if this record itself has plain fields there; a child's header
    // is kept or dropped by the child's own call.
    if (leftfieldlist.size() > 0) {
      this.leftFields.addAll(leftfieldlist);
    }else{
      this.leftFields.remove(groupField);
    }

    if (rightfieldlist.size() > 0) {
      this.rightFields.addAll(rightfieldlist);
    }
    else {
      this.rightFields.remove(groupField);
    }

  }


}
