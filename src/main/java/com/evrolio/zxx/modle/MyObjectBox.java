/*
 * Describes an ObjectBox database schema for fourteen entities and hands it to a store builder.
 * builder() first calls getModel(), which gives a single ModelBuilder the last-assigned entity,
 * index and relation ids. getModel() then calls one private buildEntity method per entity, and
 * each declares the entity's id/uid pair, its flags and its typed properties. The bytes from
 * build() seed the BoxStoreBuilder, and builder() then registers each entity's generated
 * __INSTANCE. The two lists match: the same fourteen entities appear once in each, in the same
 * order.
 */
package com.evrolio.zxx.modle;

import com.evrolio.zxx.modle.exam.question.ExamQuestionModle_;
import com.evrolio.zxx.modle.foundation.AddressModle_;
import com.evrolio.zxx.modle.foundation.CertificateModle_;
import com.evrolio.zxx.modle.foundation.EducationModle_;
import com.evrolio.zxx.modle.foundation.FieldModle_;
import com.evrolio.zxx.modle.foundation.IndustryModle_;
import com.evrolio.zxx.modle.foundation.MajorModle_;
import com.evrolio.zxx.modle.foundation.OccupationModle_;
import com.evrolio.zxx.modle.foundation.UniversityModle_;
import com.evrolio.zxx.modle.test.TestQuestionModle_;
import com.evrolio.zxx.modle.user.UserModle_;
import com.evrolio.zxx.widget.video.DownloadInfo_;
import com.evrolio.zxx.widget.video.UploadInfo_;
import com.evrolio.zxx.widget.video.VideoPosition_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Each call returns a new, unbuilt BoxStoreBuilder, and the model bytes are rebuilt every time
     * because no state is cached. Entities are registered in declaration order, not id order:
     * DownloadInfo holds entity id 1 but is registered twelfth.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(ExamQuestionModle_.__INSTANCE);
        builder.entity(AddressModle_.__INSTANCE);
        builder.entity(CertificateModle_.__INSTANCE);
        builder.entity(EducationModle_.__INSTANCE);
        builder.entity(FieldModle_.__INSTANCE);
        builder.entity(IndustryModle_.__INSTANCE);
        builder.entity(MajorModle_.__INSTANCE);
        builder.entity(OccupationModle_.__INSTANCE);
        builder.entity(UniversityModle_.__INSTANCE);
        builder.entity(TestQuestionModle_.__INSTANCE);
        builder.entity(UserModle_.__INSTANCE);
        builder.entity(DownloadInfo_.__INSTANCE);
        builder.entity(UploadInfo_.__INSTANCE);
        builder.entity(VideoPosition_.__INSTANCE);
        return builder;
    }

    /**
     * The three last-id calls come before any entity is opened. Each buildEntity call then opens,
     * fills and closes one entity on the shared ModelBuilder before the next one starts, and
     * build() runs only after all fourteen are done.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This pair repeats UserModle's own id(14, ...) below, the highest entity id in the model,
        // so the two values must change together.
        modelBuilder.lastEntityId(14, 8917986491102547051L);
        // The index counterpart: 4 and its uid equal OccupationModle's parentLinkId indexId(4,
        // ...), the highest of the index ids 2, 3 and 4 declared on the three link properties.
        modelBuilder.lastIndexId(4, 3782456836615038407L);
        modelBuilder.lastRelationId(3, 451362107992473480L);
        buildEntityExamQuestionModle(modelBuilder);
        buildEntityAddressModle(modelBuilder);
        buildEntityCertificateModle(modelBuilder);
        buildEntityEducationModle(modelBuilder);
        buildEntityFieldModle(modelBuilder);
        buildEntityIndustryModle(modelBuilder);
        buildEntityMajorModle(modelBuilder);
        buildEntityOccupationModle(modelBuilder);
        buildEntityUniversityModle(modelBuilder);
        buildEntityTestQuestionModle(modelBuilder);
        buildEntityUserModle(modelBuilder);
        buildEntityDownloadInfo(modelBuilder);
        buildEntityUploadInfo(modelBuilder);
        buildEntityVideoPosition(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityExamQuestionModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExamQuestionModle");
        // id(...) pairs a small local number with a long uid. This entity is built first yet holds
        // id 4. lastPropertyId(3, ...) repeats userAnswer's id(3, ...), the highest property id in
        // the entity, and every entity below follows the same pattern.
        entityBuilder.id(4, 1465221784837861957L).lastPropertyId(3, 1445548229720244395L);
        // Every entity in this model sets entity flags 1; none uses another value.
        entityBuilder.flags(1);
        // Each entity's first property is id with property id 1. It carries flags 129 in the
        // eleven exam, foundation, test and user entities, but only flags 1 in DownloadInfo,
        // UploadInfo and VideoPosition.
        entityBuilder.property("id", 6).id(1, 2886433726099802105L).flags(129);
        // Across the whole model, properties with type code 5 or 1, and type 6 ones other than id,
        // carry flags 4. Type 9 properties such as userAnswer carry no flags.
        entityBuilder.property("paperId", 5).id(2, 8346446826573395824L).flags(4);
        entityBuilder.property("userAnswer", 9).id(3, 1445548229720244395L);
        // entityDone() closes this entity so the shared ModelBuilder can accept the next
        // entity(...) call; every buildEntity method ends this way.
        entityBuilder.entityDone();
    }

    private static void buildEntityAddressModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressModle");
        // Property ids need not be contiguous: only 1, 2, 3, 4 and 6 are declared here, and
        // lastPropertyId still records 6, the highest.
        entityBuilder.id(5, 6618486580218477047L).lastPropertyId(6, 3891455711247741325L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6684281047481520323L).flags(129);
        entityBuilder.property("name", 9).id(2, 3641721954094357196L);
        entityBuilder.property("parentId", 6).id(3, 1195992308849838371L).flags(4);
        entityBuilder.property("listLevel", 5).id(4, 4236083789194526751L).flags(4);
        // A to-one link whose four-argument form names the target entity, here AddressModle
        // itself, so addresses can point to other addresses besides the plain parentId and
        // listLevel numbers. Its target-id property gets index id 2. Flags 1548 appear only on the
        // three parentLinkId properties in this model.
        entityBuilder.property("parentLinkId", "AddressModle", "parentLink", 11).id(6, 3891455711247741325L).flags(1548).indexId(2, 2169905403453021381L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCertificateModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CertificateModle");
        entityBuilder.id(6, 3879747216213291015L).lastPropertyId(5, 7082957027722576084L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5238414623150062088L).flags(129);
        entityBuilder.property("name", 9).id(2, 7361083440139156651L);
        entityBuilder.property("hideTimes", 5).id(3, 8409793792155570020L).flags(4);
        entityBuilder.property("introduction", 9).id(4, 6122486109756744098L);
        entityBuilder.property("img", 9).id(5, 7082957027722576084L);
        entityBuilder.entityDone();
    }

    private static void buildEntityEducationModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EducationModle");
        entityBuilder.id(7, 2513431684431161687L).lastPropertyId(3, 4800527913870211600L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3946384296576659081L).flags(129);
        entityBuilder.property("haveMajor", 1).id(2, 3064666459168779731L).flags(4);
        entityBuilder.property("name", 9).id(3, 4800527913870211600L);
        entityBuilder.entityDone();
    }

    private static void buildEntityFieldModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FieldModle");
        // Same shape as AddressModle's link, but the parent is a different entity, IndustryModle.
        // lastPropertyId(5, ...) mirrors parentLinkId.
        entityBuilder.id(8, 8381805112924006955L).lastPropertyId(5, 8378541015541970755L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1537143278297457352L).flags(129);
        entityBuilder.property("parentId", 6).id(2, 7832456318236355096L).flags(4);
        entityBuilder.property("indexInList", 5).id(3, 2523983760257905796L).flags(4);
        entityBuilder.property("name", 9).id(4, 8486879841368824932L);
        // FieldModle links up to IndustryModle and OccupationModle links up to FieldModle, forming
        // a three-level chain. IndustryModle itself declares no link, only indexInList and name.
        entityBuilder.property("parentLinkId", "IndustryModle", "parentLink", 11).id(5, 8378541015541970755L).flags(1548).indexId(3, 7524446984006833412L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIndustryModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IndustryModle");
        // The top of the Industry, Field, Occupation chain; it keeps an indexInList like its two
        // children but no parent id.
        entityBuilder.id(9, 7250955061357238750L).lastPropertyId(3, 938000152277630070L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7852141788420570443L).flags(129);
        entityBuilder.property("indexInList", 5).id(2, 3635982112562376647L).flags(4);
        entityBuilder.property("name", 9).id(3, 938000152277630070L);
        entityBuilder.entityDone();
    }

    private static void buildEntityMajorModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MajorModle");
        // The smallest entities, MajorModle and UniversityModle, have just two properties, so
        // lastPropertyId points at name.
        entityBuilder.id(10, 8493846639943619862L).lastPropertyId(2, 6013657387861665062L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6292710622306461281L).flags(129);
        entityBuilder.property("name", 9).id(2, 6013657387861665062L);
        entityBuilder.entityDone();
    }

    private static void buildEntityOccupationModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OccupationModle");
        entityBuilder.id(11, 442575325128852756L).lastPropertyId(5, 8215718764955002337L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8445495238875834074L).flags(129);
        entityBuilder.property("parentId", 6).id(2, 3886068394270928016L).flags(4);
        entityBuilder.property("indexInList", 5).id(3, 7274111385084036652L).flags(4);
        entityBuilder.property("name", 9).id(4, 1080178849347419354L);
        // Index id 4 here is the one that lastIndexId in getModel() repeats, so adding another
        // indexed link means moving that pair too.
        entityBuilder.property("parentLinkId", "FieldModle", "parentLink", 11).id(5, 8215718764955002337L).flags(1548).indexId(4, 3782456836615038407L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUniversityModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UniversityModle");
        entityBuilder.id(12, 6940502076682530321L).lastPropertyId(2, 7718134998347114822L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4935531373093767726L).flags(129);
        entityBuilder.property("name", 9).id(2, 7718134998347114822L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTestQuestionModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TestQuestionModle");
        // All three non-id properties are type 5 with flags 4; ids 1 to 4 follow declaration
        // order, ending at selectedIndex.
        entityBuilder.id(13, 215611235760558254L).lastPropertyId(4, 5452531743401334355L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1703446171792089678L).flags(129);
        entityBuilder.property("paperTypeId", 5).id(2, 7010767585825342765L).flags(4);
        entityBuilder.property("index", 5).id(3, 8969658859169903359L).flags(4);
        entityBuilder.property("selectedIndex", 5).id(4, 5452531743401334355L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserModle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserModle");
        // UserModle's id 14 is the value lastEntityId carries in getModel().
        entityBuilder.id(14, 8917986491102547051L).lastPropertyId(17, 3739267795471721449L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2373039131363238556L).flags(129);
        // needToRefresh is declared second but holds property id 17, the highest, so declaration
        // order and id order differ here. lastPropertyId(17, ...) repeats this pair, not
        // schoolTime's or isTested's.
        entityBuilder.property("needToRefresh", 1).id(17, 3739267795471721449L).flags(4);
        entityBuilder.property("userName", 9).id(2, 9106333993592981160L);
        entityBuilder.property("phoneNumber", 9).id(3, 2955142624570491874L);
        entityBuilder.property("nickName", 9).id(4, 3605383961476377009L);
        entityBuilder.property("img", 9).id(5, 3863250650098882871L);
        entityBuilder.property("birthday", 9).id(6, 5573225733217549052L);
        entityBuilder.property("gender", 5).id(7, 6082489455854921501L).flags(4);
        entityBuilder.property("havePassWord", 1).id(8, 7464046238920700478L).flags(4);
        // The five location and school ids are type 6 with flags 4, like other long properties.
        // They are plain numbers, not link properties.
        entityBuilder.property("provinceId", 6).id(9, 8780280843273026036L).flags(4);
        entityBuilder.property("cityId", 6).id(10, 1600536041894141784L).flags(4);
        entityBuilder.property("countyId", 6).id(11, 1223599422654769132L).flags(4);
        entityBuilder.property("schoolId", 6).id(12, 4260845579938437676L).flags(4);
        entityBuilder.property("majorId", 6).id(13, 4421392671136133865L).flags(4);
        entityBuilder.property("schoolTime", 9).id(14, 7251852115860947271L);
        entityBuilder.property("mail", 9).id(15, 6369152148920541000L);
        entityBuilder.property("isTested", 1).id(16, 8159040560942552172L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityDownloadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DownloadInfo");
        // The three video entities hold entity ids 1 to 3 while being built last; the local ids
        // are not tied to call order.
        entityBuilder.id(1, 8492616720209155011L).lastPropertyId(11, 1476941526768648708L);
        entityBuilder.flags(1);
        // Unlike the eleven entities before it, the id here carries flags 1 rather than 129.
        entityBuilder.property("id", 6).id(1, 6928235452895698953L).flags(1);
        entityBuilder.property("videoId", 9).id(2, 6231818850558783568L);
        entityBuilder.property("title", 9).id(3, 3576124474704393919L);
        entityBuilder.property("format", 9).id(4, 6950174331624333189L);
        entityBuilder.property("downloadMode", 5).id(5, 3978853603952100838L).flags(4);
        entityBuilder.property("videoCover", 9).id(6, 348478243915330695L);
        entityBuilder.property("start", 6).id(7, 4972937658204004213L).flags(4);
        entityBuilder.property("end", 6).id(8, 554153674487974903L).flags(4);
        entityBuilder.property("status", 5).id(9, 3810497709374574016L).flags(4);
        // createTime is the only property in the model with type code 10, and like the type 9
        // strings it carries no flags.
        entityBuilder.property("createTime", 10).id(10, 2751017543291451615L);
        entityBuilder.property("definition", 5).id(11, 1476941526768648708L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUploadInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UploadInfo");
        // The widest entity. Its property ids run 1 to 32 without gaps and in declaration order,
        // so lastPropertyId(32, ...) equals text's pair.
        entityBuilder.id(2, 7354028606545086962L).lastPropertyId(32, 7184218372278659311L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4771582841027868942L).flags(1);
        entityBuilder.property("uploadId", 9).id(2, 7132366045817244579L);
        entityBuilder.property("start", 6).id(3, 3025853513627152113L).flags(4);
        entityBuilder.property("end", 6).id(4, 7988726455215918093L).flags(4);
        entityBuilder.property("status", 5).id(5, 4081109144107548372L).flags(4);
        entityBuilder.property("progress", 5).id(6, 7932604809120749149L).flags(4);
        entityBuilder.property("title", 9).id(7, 2600140708856092056L);
        entityBuilder.property("tag", 9).id(8, 7036000645402062875L);
        entityBuilder.property("desc", 9).id(9, 2207878636158509458L);
        entityBuilder.property("filePath", 9).id(10, 658489527570815419L);
        entityBuilder.property("videoCoverPath", 9).id(11, 1215349244203243482L);
        entityBuilder.property("categoryId", 9).id(12, 5005236714105479486L);
        entityBuilder.property("uploadOrResume", 9).id(13, 1598605189705391254L);
        entityBuilder.property("videoId", 9).id(14, 5319634494224292407L);
        entityBuilder.property("server", 9).id(15, 8810798472464263141L);
        entityBuilder.property("servicetype", 9).id(16, 1099029247412803941L);
        entityBuilder.property("creationTime", 9).id(17, 8359525239413253748L);
        entityBuilder.property("priority", 9).id(18, 5856347579995590543L);
        entityBuilder.property("fileName", 9).id(19, 7427615425650833292L);
        entityBuilder.property("encodetype", 9).id(20, 5037918253304880320L);
        entityBuilder.property("md5", 9).id(21, 5321286798720013729L);
        entityBuilder.property("fileByteSize", 9).id(22, 7014569969626556999L);
        // isCrop is type 1 with flags 4, like the boolean-like fields in EducationModle and
        // UserModle. The cropping and overlay numbers that follow are type 5 with flags 4, while
        // fontcolor stays a type 9 string.
        entityBuilder.property("isCrop", 1).id(23, 1120324976287264619L).flags(4);
        entityBuilder.property("expectWidth", 5).id(24, 2375076443271769897L).flags(4);
        entityBuilder.property("corner", 5).id(25, 4906413741496845115L).flags(4);
        entityBuilder.property("offsetx", 5).id(26, 5467643268032566920L).flags(4);
        entityBuilder.property("offsety", 5).id(27, 7294550391340634033L).flags(4);
        entityBuilder.property("fontfamily", 5).id(28, 3379966244072158429L).flags(4);
        entityBuilder.property("fontsize", 5).id(29, 2457940516887071434L).flags(4);
        entityBuilder.property("fontcolor", 9).id(30, 7539027949940073165L);
        entityBuilder.property("fontalpha", 5).id(31, 6773169202915872437L).flags(4);
        entityBuilder.property("text", 9).id(32, 7184218372278659311L);
        entityBuilder.entityDone();
    }

    private static void buildEntityVideoPosition(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VideoPosition");
        // lastPropertyId(3, ...) mirrors position, the last of the three properties.
        entityBuilder.id(3, 7633082433768456154L).lastPropertyId(3, 7426274809685903938L);
        entityBuilder.flags(1);
        // The id again takes flags 1, as in the other two video entities.
        entityBuilder.property("id", 6).id(1, 1605644834302924447L).flags(1);
        entityBuilder.property("videoId", 9).id(2, 4194403647852641901L);
        // position is a type 5 value with flags 4, stored next to the videoId string.
        entityBuilder.property("position", 5).id(3, 7426274809685903938L).flags(4);
        entityBuilder.entityDone();
    }

}
