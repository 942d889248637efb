// Stand-in for the platform's bill types as the business platform knows them, which is not rebuilt: the id there is
// made of the group and the bill type's code.
package fendetor.itf.uap.pf;

import nc.vo.pub.billtype.BipBillInfoVO;

public class NCCBipBillTypeServiceStub implements INCCBipBillTypeService {

  @Override
  public BipBillInfoVO CacheBipBillVo(String billtypecode, String pk_group) {
    BipBillInfoVO info = new BipBillInfoVO();
    info.setId(pk_group + "." + billtypecode);
    return info;
  }
}
