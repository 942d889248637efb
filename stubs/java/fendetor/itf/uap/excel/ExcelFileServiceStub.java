// Stand-in for the ERP's Excel file service: the scheme of a bill's import fields, from the scheme rows of the stand-in database.
package fendetor.itf.uap.excel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import nc.jdbc.framework.ConnectionFactory;
import nc.vo.pub.BusinessException;

import fendetor.vo.excel.scheme.BillDefination;
import fendetor.vo.excel.scheme.Field;
import fendetor.vo.excel.scheme.Record;

public class ExcelFileServiceStub implements IExcelFileService {

  /** The records of the module's bill type with their fields, in order; null when it has none. */
  @Override
  public BillDefination getSchemeDefination(String moduleName, String billType) throws BusinessException {
    try (Connection con = ConnectionFactory.getConnection();
        PreparedStatement records = con.prepareStatement("select pk_record, name, metadataid, displayname, areaname"
            + " from excel_record where moduleid = ? and billtype = ? order by seq");
        PreparedStatement fields = con.prepareStatement("select matchtag, fielddesc, nullallowed, refitem, reffielditem"
            + " from excel_field where pk_record = ? order by seq")) {
      records.setString(1, moduleName);
      records.setString(2, billType);
      BillDefination defination = new BillDefination();
      try (ResultSet rs = records.executeQuery()) {
        while (rs.next()) {
          Record record = new Record();
          record.setName(rs.getString("name"));
          record.setMeteDataID(rs.getString("metadataid"));
          record.setDisplayName(rs.getString("displayname"));
          record.setAreaname(rs.getString("areaname"));
          fields.setString(1, rs.getString("pk_record"));
          try (ResultSet frs = fields.executeQuery()) {
            while (frs.next()) {
              Field field = new Field();
              field.setMatchTag(frs.getString("matchtag"));
              field.setDesc(frs.getString("fielddesc"));
              field.setNullAllowed("Y".equals(frs.getString("nullallowed")));
              field.setRefItem(frs.getString("refitem"));
              field.setRefFieldItem(frs.getString("reffielditem"));
              field.setRecord(record);
              record.getFields().add(field);
            }
          }
          defination.getRecords().add(record);
        }
      }
      return defination.getRecords().isEmpty() ? null : defination;
    }
    catch (SQLException e) {
      throw new BusinessException(e.getMessage());
    }
  }
}
