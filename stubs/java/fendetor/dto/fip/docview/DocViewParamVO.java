// Stand-in for one document view of FIP's save request.
package fendetor.dto.fip.docview;

import nc.vo.fip.docview.DocViewListVO;

public class DocViewParamVO {

  private DocViewListVO docViewListVO;

  public DocViewListVO getDocViewListVO() {
    return this.docViewListVO;
  }

  public void setDocViewListVO(DocViewListVO docViewListVO) {
    this.docViewListVO = docViewListVO;
  }
}
