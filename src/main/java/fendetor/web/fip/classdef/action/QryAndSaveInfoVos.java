/*
 * Holds the JSON request body read by the class definition actions: page code, paging info, query
 * area code, an array of ClassDefineVO rows and doc view lists. ClassdefCopyAddAction reads its
 * comma-separated pagecode and its rows; ClassdefInsertAction reads its rows.
 */
package fendetor.web.fip.classdef.action;

import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.docview.DocViewListVO;

import fendetor.framework.querytemplate.candidate.PageInfo;

public class QryAndSaveInfoVos
{
  private String pagecode;
  private PageInfo pageInfo;
  private String queryAreaCode;
  private ClassDefineVO[] classDefineVO;
  private DocViewListVO[] docViewListVO;
  
  public String getPagecode()
  {
    return this.pagecode;
  }

  public void setPagecode(String pagecode)
  {
    this.pagecode = pagecode;
  }

  public PageInfo getPageInfo()
  {
    return this.pageInfo;
  }

  public void setPageInfo(PageInfo pageInfo)
  {
    this.pageInfo = pageInfo;
  }

  public String getQueryAreaCode()
  {
    return this.queryAreaCode;
  }

  public void setQueryAreaCode(String queryAreaCode)
  {
    this.queryAreaCode = queryAreaCode;
  }

  public ClassDefineVO[] getClassDefineVO() {
    // Each call builds a new array holding the same VO references, so callers should keep the
    // array they got. Edits to the VOs show through to this holder, but replacing slots in the
    // array does not. A null array stays null.
    if (this.classDefineVO != null) {
      ClassDefineVO[] classDefineArr = new ClassDefineVO[this.classDefineVO.length];
      System.arraycopy(this.classDefineVO, 0, classDefineArr, 0, this.classDefineVO.length);
      
      return classDefineArr;
    }
    return this.classDefineVO;
  }
  

  public void setClassDefineVO(ClassDefineVO[] classDefineVO)
  {
    this.classDefineVO = classDefineVO;
  }

  public DocViewListVO[] getDocViewListVO()
  {
    // Copied the same way as the rows. Both setters store the caller's array by reference.
    if (this.docViewListVO != null) {
      DocViewListVO[] docViewArr = new DocViewListVO[this.docViewListVO.length];
      System.arraycopy(this.docViewListVO, 0, docViewArr, 0, this.docViewListVO.length);
      
      return docViewArr;
    }
    return this.docViewListVO;
  }
  
  public void setDocViewListVO(DocViewListVO[] docViewListVO)
  {
    this.docViewListVO = docViewListVO;
  }
}
