// Stand-in for FIP's transfer-template service.
package fendetor.pubitf.fip.transtemplate;

import java.util.Map;
import java.util.Set;

import nc.vo.pub.BusinessException;

public interface ITransTemplateService {

  Map<String, String> convertBillItemData(Set<String> attrs, String pk_group, String billtype) throws BusinessException;

  String convertCellFormula(String formula, String pk_group, String pk_org, String billtype, String desBilltype,
      Object context) throws BusinessException;

  String locateFirstTabName(String[] tabNames, String des_billtype, String entityID, String ownerEntityID,
      String attrName) throws BusinessException;
}
