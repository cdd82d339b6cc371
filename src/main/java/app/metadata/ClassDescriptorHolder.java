package app.metadata;

import app.typeface.AppUtils;

import kmodel.ClassModel;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

import metaaccess.MetadataAccess;

import protoconvert.ProtoConverter;

import protoread.ProtoBufReader;
import protoread.ProtoNameResolver;

public final class ClassDescriptorHolder extends AppUtils {
   public final ClassModel descriptor;

   /**
    * Metadata below version 1.4.0 makes compareTo negative, so true is passed to toClass. Version
    * 1.3.0 gives true, and 1.4.0 itself gives false.
    */
   public ClassDescriptorHolder(Metadata metadata) {
      Pair dataPair = ProtoBufReader.readClassData(MetadataAccess.primaryData(metadata), metadata.d2());
      ProtoNameResolver nameResolver = (ProtoNameResolver)dataPair.component1();
      ProtoBuf.Class classProto = (ProtoBuf.Class)dataPair.component2();
      MetadataVersion version = new MetadataVersion(metadata.mv());
      MetadataVersion minimumVersion = new MetadataVersion(1, 4, 0);
      ClassModel classModel = ProtoConverter.toClass(classProto, nameResolver, version.compareTo(minimumVersion) < 0, 4);
      new MetadataVersion(metadata.mv());
      metadata.xi();
      this.descriptor = classModel;
   }
}
