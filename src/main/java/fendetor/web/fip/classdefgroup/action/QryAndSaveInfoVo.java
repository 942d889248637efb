/*
 * Carries the fields of one request: a page code, paging info and query area code for a query, one
 * ClassDefineVO to save, and an array of DocViewListVO. Each field is reached through a getter and
 * a setter.
 */
package fendetor.web.fip.classdefgroup.action;

import nc.vo.fip.classdef.ClassDefineVO;
import nc.vo.fip.docview.DocViewListVO;

import fendetor.framework.querytemplate.candidate.PageInfo;

/**
 * 查询及保存 总VO
 * 
 */
public class QryAndSaveInfoVo {
	/**
	 * 影像查询使用的
	 */
	private String pagecode;
	/**
	 * 影像查询使用的
	 */
	private PageInfo pageInfo;
	/**
	 * 影像查询使用的
	 */
	private String queryAreaCode;

	/**
	 * 影像分类定义保存所使用的VO
	 */
	private ClassDefineVO classDefineVO;

	/**
	 * 影像分类类型使用的
	 */
	private DocViewListVO[] docViewListVO;

	


	public String getPagecode() {
		return pagecode;
	}

	public void setPagecode(String pagecode) {
		this.pagecode = pagecode;
	}

	public PageInfo getPageInfo() {
		return pageInfo;
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	public String getQueryAreaCode() {
		return queryAreaCode;
	}

	public void setQueryAreaCode(String queryAreaCode) {
		this.queryAreaCode = queryAreaCode;
	}

	public ClassDefineVO getClassDefineVO() {
		return classDefineVO;
	}

	public void setClassDefineVO(ClassDefineVO classDefineVO) {
		this.classDefineVO = classDefineVO;
	}

	public DocViewListVO[] getDocViewListVO() {
		// Returns a new array that holds the same DocViewListVO elements, so replacing entries in
		// the result leaves the field unchanged; a null field comes back as null.
		if (docViewListVO != null) {
			DocViewListVO[] docViewArr = new DocViewListVO[docViewListVO.length];
			System.arraycopy(this.docViewListVO, 0, docViewArr, 0, this.docViewListVO.length);
			return docViewArr;
		} else {
			return this.docViewListVO;
		}
	}

	/**
	 * Stores the given array itself, so later changes the caller makes to it show through the
	 * field.
	 */
	public void setDocViewListVO(DocViewListVO[] docViewListVO) {
		this.docViewListVO = docViewListVO;
	}

}
