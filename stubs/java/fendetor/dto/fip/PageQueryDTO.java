// Stand-in for FIP's first-page answer: the pks of all rows and the VOs of the first page.
package fendetor.dto.fip;

import nc.vo.pub.CircularlyAccessibleValueObject;

public class PageQueryDTO {

  private final String[] allPKs;

  private final CircularlyAccessibleValueObject[] currentHeadVOs;

  public PageQueryDTO(String[] allPKs, CircularlyAccessibleValueObject[] currentHeadVOs) {
    this.allPKs = allPKs;
    this.currentHeadVOs = currentHeadVOs;
  }

  public String[] getAllPKs() {
    return this.allPKs;
  }

  public CircularlyAccessibleValueObject[] getCurrentHeadVOs() {
    return this.currentHeadVOs;
  }
}
