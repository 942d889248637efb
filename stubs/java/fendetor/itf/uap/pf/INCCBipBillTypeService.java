// Stand-in for the platform's bill types as the business platform knows them.
package fendetor.itf.uap.pf;

import nc.vo.pub.billtype.BipBillInfoVO;

public interface INCCBipBillTypeService {

  BipBillInfoVO CacheBipBillVo(String billtypecode, String pk_group);
}
