/*
 * Holds the app's shared constants: operation and request codes, small int values for themes,
 * genders, question types and answer states, user-profile field keys, and the network base
 * address. Every member is public static final, so the class carries no state or behavior. Codes
 * are plain ints, told apart only by value; the initialization, query, fuzzy-query and apk groups
 * use negative values and the other request groups positive ones. Small groups reuse values such
 * as 1 and 2, so a value means something only inside its own group.
 */
package com.evrolio.zxx.application;

/**
 * App使用的常量
 */
public class AppValues {

    /**
     * A display string rather than a code, unlike most members here.
     */
    public static final String UnLogin = "未登录";

    //主题模式
    public static final int LightMode = 0;
    /**
     * An int theme field left at Java's default of 0 matches LightMode.
     */
    public static final int DarkMode = 1;

    // 返回的数据判错
    public static final String AsyncSuccess = "AsyncSuccess";

    // 图片来源
    public static final String SystemCamera = "Camera";
    /**
     * Both image-source keys are Strings, so compare them with equals, not ==.
     */
    public static final String SystemAlbum = "Album";

    /**
     * -10000 equals no other constant in this class, so it can stand for an operation with no
     * specific code.
     */
    public static final int DefaultDbOperationCode = -10000;

    // 初始化数据方法
    public static final int InitAllUniversityCode = -101;
    /**
     * Initialization codes run -101 to -108, one per data set; a new one placed here must avoid
     * these values.
     */
    public static final int InitAllMajorCode = -102;
    public static final int InitAllCertificateCode = -103;
    public static final int InitAllAddressCode = -104;
    public static final int InitAllIndustryCode = -105;
    public static final int InitAllFieldCode = -106;
    public static final int InitAllOccupationCode = -107;
    public static final int InitAllEducationCode = -108;

    // 查询本地数据
    public static final int QueryAllUniversityCode = -1001;
    /**
     * Query codes run -1001 to -1009, ten times the magnitude of the initialization block.
     */
    public static final int QueryAllAddressCode = -1002;
    public static final int QueryAllMajorCode = -1003;
    public static final int QueryAllIndustryDataCode = -1004;
    public static final int QueryAllEducationDataCode = -1005;
    public static final int QuerySavedTestQuestionCode = -1006;
    public static final int QuerySavedExamQuestionCode = -1007;
    /**
     * Sits at -1008 inside the query range although its name is a save, so the ranges do not split
     * reads from writes.
     */
    public static final int SavedExamQuestionCode = -1008;
    public static final int QueryTargetCertifivateCode = -1009;

    // 从服务端获取用户信息
    public static final int GetUserInfoCode = 2001;
    /**
     * User-info codes start at 2001, the same magnitude as FuzzyQueryUniversityDataCode but
     * positive, so the sign alone separates them.
     */
    public static final int UpdateUserIconCode = 2002;
    public static final int UpdateUserInfoCode = 2003;

    // 检查更新、下载与删除安装包
    public static final int CheckUpgradeCode = -12500;
    /**
     * The apk block, -12500 to -12502, lies far below the other negative codes apart from -10000.
     */
    public static final int DownloadApkCode = -12501;
    public static final int DeleteApkCode = -12502;

    //模糊查询本地数据
    public static final int FuzzyQueryUniversityDataCode = -2001;
    public static final int FuzzyQueryOccupationDataCode = -2002;
    public static final int FuzzyQueryMajorDataCode = -2003;
    public static final int FuzzyQueryCertificateDataCode = -2004;
    /**
     * Here the values switch to positive, running 20003 to 20028 without gaps right after the
     * certificate codes 20000 to 20002.
     */
    public static final int GetCategoryData = 20003;
    public static final int GetKeywordsData = 20004;
    public static final int getListInf = 20005;
    public static final int getSubjectList = 20006;
    public static final int getSubjectPaper = 20007;
    public static final int getSubjectCourse = 20008;
    public static final int getSubjectBook = 20009;
    public static final int getCourseDetail = 20010;
    public static final int getChapter = 20011;
    public static final int getBookDetail = 20012;
    public static final int getFreight = 20013;
    public static final int getConfirm = 20014;
    public static final int getCancel = 20015;
    public static final int getUserAddress = 20016;
    public static final int getSubmitOrder = 20017;
    public static final int getHome = 20018;
    public static final int getMyCollect = 20019;
    public static final int getNewsDetail = 20020;
    public static final int myCertifiedDelete = 20021;
    public static final int getDelAddress = 20022;
    public static final int saveAddress = 20023;
    public static final int getMyOrder = 20024;
    public static final int cancelOrder = 20025;
    public static final int getMyCourseTime = 20026;
    public static final int getCouseList = 20027;
    public static final int getMyCourseType = 20028;

    // 登录等 请求方法
    public static final int LoginByPwdCode = 1001;
    /**
     * Login codes run 1001 to 1007; later groups each take their own hundred (1101, 1201, 1301 and
     * on), with the last two digits indexing within a group.
     */
    public static final int LoginByCodeCode = 1002;
    public static final int GetVerificationCodeCode = 1003;
    public static final int ResetPwdCode = 1004;
    public static final int RegistCode = 1005;
    public static final int SetPwdCode = 1006;
    public static final int ChangePwdCode = 1007;

    // 请求试卷
    public static final int GetAllTestPaperCode = 1101;
    public static final int GetTestPaperQuestionCode = 1102;
    public static final int UpdateTestAnswerCode = 1103;
    public static final int GetTestResultCode = 1104;

    // 考试试卷与结果
    public static final int GetTargetExamPaperCode = 1201;
    public static final int GetExamResultCode = 1202;
    public static final int GetExamPaperQuestionCode = 1203;
    public static final int UpdateExamAnswerCode = 1204;

    // 收藏试题 或者 试卷
    public static final int CollectDataCode = 1302;
    /**
     * UnCollect is 1301 and Collect 1302, so the lower value is the undo, opposite to the order of
     * declaration.
     */
    public static final int UnCollectDataCode = 1301;

    // 获取职业详细信息
    public static final int GetOccupationDetailCode = 1401;
    // 获取查询职业 的列表
    public static final int GetFieldOccupationListCode = 1402;

    // 获取推荐结果
    public static final int GetRecommendResultCode = 1501;

    // 获取用户的计划 或者被推荐的证书
    public static final int GetUserPlanCode = 1701;
    public static final int GetRecommendCertificateCode = 1702;
    public static final int AddPlanCode = 1703;
    public static final int DeletePlanCode = 1704;

    //获取生涯数据
    public static final int GetCareerDataCode = 1801;

    /**
     * 1601 fills the hundred-block between recommendation at 1501 and plans at 1701.
     */
    public static final int AddTargetCode = 1601;

    // 证书详情与备考
    public static final int GetCertificateDetailCode = 1901;
    public static final int GetCertificateNoticeCode = 1902;
    public static final int AddToPrepareCode = 1903;

    // 上传反馈
    public static final int UploadFeedbackCode = 2101;

    // 资源的类型
    public static final int CURRICULUM = 1;
    public static final int BOOKS = 2;
    /**
     * QUESTIONBANK is 0, so an int resource type left at its default reads as a question bank.
     */
    public static final int QUESTIONBANK = 0;

    // 测试的方法
    public static final int AreaTest = 1;
    public static final int TypeTest = 2;
    /**
     * Test methods start at 1, so 0 matches none of them.
     */
    public static final int Occupation = 3;

    // 测试完成状态
    public static final int TestUnfinished = 0;
    /**
     * Finished is -1 rather than 1; unfinished is 0, the int default.
     */
    public static final int TestFinished = -1;

    // 记录答案的情况
    public static final int NotAnswer = 0;
    public static final int Correct = 1;
    public static final int Wrong = 2;
    /**
     * Answer states run 0 to 3, with NotAnswer at 0 matching an untouched int.
     */
    public static final int Answed = 3;

    // 默认 Tag
    public static final String Tag = "com.evrolio.zxx";
    // 宽度高度的标识
    public static final Double Match_Parent = -1.0;
    /**
     * Boxed Doubles, so use equals or doubleValue for comparison, not == between two Double
     * objects.
     */
    public static final Double Wrap_Content = -2.0;

    // 用户信息字段
    public static final String NickName = "nickname";
    public static final String Gender = "gender";
    public static final String Address = "address";
    public static final String School = "university";
    public static final String Major = "major";
    public static final String Birthday = "birthday";
    public static final String Mail = "email";
    /**
     * Values are the literal field keys, so name and value differ: School maps to university and
     * SchoolTime to u_time.
     */
    public static final String SchoolTime = "u_time";

    // 性别
    public static final int Male = 1;
    public static final int Female = 2;
    /**
     * Secret is 0, so an int gender left at its default reads as Secret.
     */
    public static final int Secret = 0;

    // 题型
    public static final int SingleSelect = 1;
    public static final int MultipleSelect = 2;
    public static final int Judge = 3;
    public static final int FillBlank = 4;
    /**
     * Question types run 1 to 5; 0 matches none.
     */
    public static final int Text = 5;

    // 下载apk的文件目录
    public static final String DOWNLOAD_PATH = "HuodeDownload";

    /**
     * A String, while the codes around it are ints.
     */
    public static final String DeviceNetWorkCode = "2";

    public static final int CertificateFragmentCode = 20000;
    public static final int CertificateSpecialCode = 20001;
    /**
     * These sit just below GetCategoryData's 20003, so the two blocks together run 20000 to 20028.
     */
    public static final int CertificateNewsListCode = 20002;


    // 网络请求域名
    public static final String NetWorkHost = "https://api.service.example/";

    // 申请登录
    public static final int Login = 1;
    public static final int ResetPwd = 2;
    /**
     * Values 1 to 3 equal AreaTest, TypeTest and Occupation, so compare only within this group.
     */
    public static final int Regist = 3;
}
